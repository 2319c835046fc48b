/*
 * Click handler for BottomDialog's message view: it forwards the tap to the listener's onCancel,
 * and does nothing when no listener is set.
 */
package brameTra.widget;

import android.view.View;

final class BottomOtherClickListener implements View.OnClickListener {
    final BottomDialog dialog;

    BottomOtherClickListener(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
    }
}
