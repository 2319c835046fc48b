/*
 * Back-key handler for a CustomAlertDialog: a Back press cancels the owner's current dialog, and
 * every key, Back included, returns false so the dialog's normal key handling still runs
 * afterwards.
 */
package brameTra.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class AlertKeyListener implements DialogInterface.OnKeyListener {
    final CustomAlertDialog owner;

    AlertKeyListener(CustomAlertDialog customAlertDialog) {
        this.owner = customAlertDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.owner.dialog.cancel();
                return false;
            default:
                return false;
        }
    }
}
