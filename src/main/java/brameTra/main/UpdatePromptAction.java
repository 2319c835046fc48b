/*
 * Download choice of an update prompt. It builds a DownloadDialog for the version's url with the
 * activity's context and shows it only if the activity is not finishing. The prompt dialog is
 * dismissed in both cases.
 */
package brameTra.main;

import brameTra.main.model.Version;
import brameTra.widget.DownloadDialog;
import brameTra.widget.UpdateDialog;

final class UpdatePromptAction implements UpdateDialog.DownloadCallback {
    final Version version;
    final UpdateDialog dialog;
    final MainActivity activity;

    UpdatePromptAction(final MainActivity activity, final Version version, final UpdateDialog dialog) {
        this.activity = activity;
        this.version = version;
        this.dialog = dialog;
    }

    @Override
    public final void onDownload() {
        final DownloadDialog downloadDialog = new DownloadDialog(this.activity.context, this.version.url);
        if(!this.activity.isFinishing()) {
            downloadDialog.show();
        }
        this.dialog.dismiss();
    }
}
