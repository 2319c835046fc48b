/*
 * Confirm handler for InputDialog's wheel. It strips the unit suffixes from the selected text and
 * turns the minute values 1–3 into 60, 120 or 180 seconds ("30秒" stays "30"). It then passes the
 * result to inputCallback and dismisses.
 */
package brameTra.widget;

import android.view.View;

final class TimeSelectClickListener implements View.OnClickListener {

    final InputDialog dialog;

    TimeSelectClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
            String sel = dialog.wheel.getSelectedText().replace("秒", "").replace("分钟", "");
            if ("1".equals(sel)) {
                sel = "60";
            } else if ("2".equals(sel)) {
                sel = "120";
            } else if ("3".equals(sel)) {
                sel = "180";
            }
            dialog.inputCallback.onInput(sel);
            dialog.dismiss();
    }
}
