/*
 * Handles a QZone share result for ShareDialog: result 0 dismisses, -1 shows a failure toast and
 * then dismisses, and other codes leave the dialog as it is.
 */
package brameTra.widget;

import brameTra.base.BaseApp;
import brameTra.share.ShareCallback;

final class ZoneShareCallback implements ShareCallback {
    final ShareDialog dialog;

    ZoneShareCallback(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(int result) {
        switch (result) {
            case 0:
                dialog.dismiss();
                if (dialog.listener != null) {
                }
                break;
            case -1:
                BaseApp.showToast("分享失败");
                dialog.dismiss();
                break;
        }
    }
}
