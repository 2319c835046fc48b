/*
 * Click handler for DownloadDialog's cancel view; the dialog ignores Back and outside touches, so
 * this view is its only way to close.
 */
package brameTra.widget;

import android.view.View;

final class DownloadCancelListener implements View.OnClickListener {
    final DownloadDialog dialog;

    DownloadCancelListener(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
