/*
 * Left-button handler for CustomAlertDialog: it calls the listener's onStart before cancelling the
 * owner's dialog, so the callback runs while the dialog is still showing.
 */
package brameTra.widget;

import android.view.View;

import brameTra.callback.ActionListener;

final class AlertLeftClickListener implements View.OnClickListener {
    final CustomAlertDialog owner;
    final ActionListener callback;

    AlertLeftClickListener(CustomAlertDialog customAlertDialog, ActionListener actionListener) {
        this.owner = customAlertDialog;
        this.callback = actionListener;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onStart();
        this.owner.dialog.cancel();
    }
}
