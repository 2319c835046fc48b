/*
 * Receives DownloadDialog's progress messages on the dialog's thread: 1001 updates the bar and the
 * percentage text, 1002 fills the bar, dismisses the dialog and installs the file at savePath, and
 * 1003 shows a failed state.
 */
package brameTra.widget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class DownloadHandler extends Handler {
    final DownloadDialog dialog;

    DownloadHandler(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public final void handleMessage(Message message) {
        if (!Thread.currentThread().isInterrupted()) {
            Log.i("msg what", String.valueOf(message.what));
            // Every message, including 1002 and 1003, must carry an obj whose string form is an
            // integer, or parseInt throws; sendProgress always boxes an int there.
            int progress = Integer.parseInt(message.obj.toString());
            switch (message.what) {
                case 1001:
                    this.dialog.progressBar.setProgress(progress);
                    this.dialog.progressText.setText("已下载：" + progress + "%");
                    break;
                case 1002:
                    this.dialog.progressBar.setProgress(100);
                    this.dialog.progressText.setText("下载完成");
                    this.dialog.dismiss();
                    // Dismisses first, then starts the installer with the path that was stored in
                    // the dialog's savePath.
                    DownloadDialog.installApk(this.dialog, this.dialog.savePath);
                    break;
                case 1003:
                    this.dialog.titleView.setText("下载失败");
                    this.dialog.progressText.setText("点击重试");
                    break;
                default:

                    break;
            }
        }
        super.handleMessage(message);
    }
}
