/*
 * Forwards the confirmed date to the helper's stored callback, turning the picker's zero-based
 * month back into 1 to 12, so March arrives as 3.
 */
package brameTra.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerHelper owner;

    DatePickerListener(DatePickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.owner.callback.onRange(year, month + 1, dayOfMonth);
    }
}
