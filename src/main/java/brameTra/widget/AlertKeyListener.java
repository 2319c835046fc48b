package brameTra.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class AlertKeyListener implements android.content.DialogInterface.OnKeyListener {
    final CustomAlertDialog owner;

    AlertKeyListener(CustomAlertDialog customAlertDialog) {
        this.owner = customAlertDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (i) {
            case 4:
                this.owner.dialog.cancel();
                return false;
            default:
                return false;
        }
    }
}
