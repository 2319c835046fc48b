/*
 * Click handler for BottomDialog's title view: it forwards the tap to the listener's onConfirm,
 * and does nothing when no listener has been set.
 */
package brameTra.widget;

import android.view.View;

final class BottomConfirmClickListener implements View.OnClickListener {
    final BottomDialog dialog;

    BottomConfirmClickListener(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
    }
}
