/*
 * Click handler for BottomDialog's cancel view: it only dismisses the dialog and never calls the
 * dialog's listener.
 */
package brameTra.widget;

import android.view.View;

final class BottomDismissClickListener implements View.OnClickListener {
    final BottomDialog dialog;

    BottomDismissClickListener(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
