/*
 * Confirm handler for a DateTimePickerDialog: it passes the selected text of the year, month, day,
 * hour and minute wheels, in that order, to the listener, and does not dismiss the dialog.
 */
package brameTra.widget;

import android.view.View;

final class DatePickerOkListener implements View.OnClickListener {
    final DateTimePickerDialog dialog;

    DatePickerOkListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onDateSelected(this.dialog.yearWheel.getSelectedText(), this.dialog.monthWheel.getSelectedText(), this.dialog.dayWheel.getSelectedText(), this.dialog.hourWheel.getSelectedText(), this.dialog.minuteWheel.getSelectedText());
        }
    }
}
