package brameTra.widget;

import android.view.View;

final class DatePickerCancelListener implements View.OnClickListener {
    final DatePickerDialog2 dialog;

    DatePickerCancelListener(DatePickerDialog2 datePickerDialog2) {
        this.dialog = datePickerDialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
