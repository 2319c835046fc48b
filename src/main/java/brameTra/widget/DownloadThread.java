/*
 * Downloads the file at url into dialog.defaultSavePath, naming it after the url's last path
 * segment, and reports through the static DownloadDialog.sendProgress call and through
 * sendDownloadMessage, which also carries the handler, tag and saved path.
 * UpdateDialog.downloading stays true for the whole run and is cleared in finally, whether the run
 * ends with 1002 or 1003. Percent reports come only while the body is being read.
 */
package brameTra.widget;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update file into the dialog's save folder and reports 1001 (progress %), 1002
 * (done) or 1003 (failed) to the dialog and to the optional handler.
 */
final class DownloadThread extends Thread {
    final DownloadDialog dialog;
    final String url;
    final Handler handler;
    final String tag;

    DownloadThread(DownloadDialog dialog, String url, Handler handler, String tag) {
        this.dialog = dialog;
        this.url = url;
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public void run() {
        UpdateDialog.downloading = true;
        // The name is the text after the last '/'. For .../files/app.apk it is app.apk. With no
        // '/', lastIndexOf gives -1, so the whole url becomes the name.
        File file = new File(dialog.defaultSavePath, url.substring(url.lastIndexOf('/') + 1));
        // Set before connecting, so a 1003 report also carries the path that was meant to be
        // written.
        dialog.savePath = file.getPath();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int done = 0, percent = -1, n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                // getContentLength gives -1 when the length is unknown, and then only the final
                // 1002 is sent. A report goes out only when the whole percent changes: with total
                // 20000, the first 8192 bytes give 40 and the next 8192 give 81. The long
                // arithmetic keeps done*100 from overflowing an int.
                if (total > 0 && done * 100L / total != percent) {
                    percent = (int) (done * 100L / total);
                    DownloadDialog.sendProgress(dialog, 1001, percent);
                    DownloadDialog.sendDownloadMessage(handler, 1001, percent, tag, dialog.savePath);
                }
            }
            out.close();
            in.close();
            DownloadDialog.sendProgress(dialog, 1002, 100);
            DownloadDialog.sendDownloadMessage(handler, 1002, 100, tag, dialog.savePath);
        } catch (Exception e) {
            DownloadDialog.sendProgress(dialog, 1003, 0);
            DownloadDialog.sendDownloadMessage(handler, 1003, 0, tag, dialog.savePath);
        } finally {
            UpdateDialog.downloading = false;
        }
    }
}
