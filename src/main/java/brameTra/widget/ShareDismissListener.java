/*
 * Dismiss listener that ShareDialog registers on itself; its onDismiss takes no action.
 */
package brameTra.widget;

import android.content.DialogInterface;

final class ShareDismissListener implements DialogInterface.OnDismissListener {
    final ShareDialog dialog;

    ShareDismissListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {

    }
}
