/*
 * Click handler for UpdateDialog's next button; it dismisses the dialog, which the back key cannot
 * close.
 */
package brameTra.widget;

import android.view.View;

final class UpdateCancelClickListener implements View.OnClickListener {

    final UpdateDialog dialog;

    UpdateCancelClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
