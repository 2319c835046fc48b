/*
 * Handles the download action of the update dialog. It builds a download dialog for the version's
 * URL, shows it only while the fragment is attached and its activity is not finishing, and always
 * closes the update dialog.
 */
package brameTra.main;

import brameTra.main.model.Version;
import brameTra.widget.DownloadDialog;
import brameTra.widget.UpdateDialog;

/**
 * 版本更新
 */
final class UpdateDialogCallback implements UpdateDialog.DownloadCallback {
    @Override
    public void onDownload() {
        DownloadDialog downloadDialog = new DownloadDialog(this.fragment.context, version.url);
        // isAdded is checked first because getActivity returns null once the fragment is detached.
        if (this.fragment.isAdded() && !this.fragment.getActivity().isFinishing()) {
            downloadDialog.show();
        }
        this.dialog.dismiss();
    }

    UpdateDialogCallback(MineFragment fragment, Version version, UpdateDialog dialog) {
        this.fragment = fragment;
        this.version = version;
        this.dialog = dialog;
    }

    final MineFragment fragment;
    final Version version;
    final UpdateDialog dialog;
}
