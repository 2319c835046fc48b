/*
 * Right-button handler for CustomAlertDialog: it calls onFinish, then cancels the owner's dialog;
 * one ActionListener serves both buttons, told apart only by which method fires.
 */
package brameTra.widget;

import android.view.View;

import brameTra.callback.ActionListener;

final class AlertRightClickListener implements View.OnClickListener {
    final CustomAlertDialog owner;
    final ActionListener callback;

    AlertRightClickListener(CustomAlertDialog customAlertDialog, ActionListener actionListener) {
        this.owner = customAlertDialog;
        this.callback = actionListener;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onFinish();
        this.owner.dialog.cancel();
    }
}
