/*
 * Click handler for a DateTimePickerDialog's cancel control: it only dismisses the dialog and does
 * not notify the dialog's listener.
 */
package brameTra.widget;

import android.view.View;

final class DatePickerCancelListener implements View.OnClickListener {
    final DateTimePickerDialog dialog;

    DatePickerCancelListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
