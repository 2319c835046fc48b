/*
 * Downloads a file from a URL on a background thread inside a progress dialog, then opens the file
 * with the package installer. onCreate builds the view and starts a DownloadThread. sendProgress
 * posts stages to the dialog's own DownloadHandler, which draws progress on the main thread, and
 * sendDownloadMessage posts them to an optional external handler. The handler reads savePath when
 * it launches the install, so that path has to be set before the finish message arrives.
 */
package brameTra.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import net.kszhy.ztx.R;

public final class DownloadDialog extends Dialog {
    TextView titleView;
    TextView progressText;
    private TextView cancelButton;
    ProgressBar progressBar;
    String defaultSavePath = "/sdcard";
    String savePath = "";
    private String tag;
    private Handler callback;
    /**
     * Set to true by the only constructor, so onCreate always takes the branch that passes no
     * external handler and an empty tag.
     */
    boolean silentMode = false;
    private String url;
    /**
     * Made with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that builds the dialog.
     */
    Handler uiHandler = new DownloadHandler(this);
    Context context;

    public DownloadDialog(Context context, String url) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.url = url;
        this.silentMode = true;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        LayoutInflater inflater = LayoutInflater.from(context);
        setContentView(inflater.inflate(R.layout.download_app_diaolg_view, null));
        this.progressBar = (ProgressBar) findViewById(R.id.down_app_progress);
        this.titleView = (TextView) findViewById(R.id.down_app_title);
        this.progressText = (TextView) findViewById(R.id.down_app_tv_progress);
        this.cancelButton = (TextView) findViewById(R.id.down_app_tv_cancle);
        // Back presses and outside touches cannot close the dialog; only the cancel view can.
        setCancelable(false);
        //当取消时
        this.cancelButton.setOnClickListener(new DownloadCancelListener(this));
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 90% of the screen width; for example, a screen 1080 px wide gives 972 px.
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(attributes);
        if (this.silentMode) {
            startDownload(this.url, null, "");
        } else {
            //下载
            startDownload(this.url, this.callback, this.tag);
        }
    }

    private void startDownload(String url, Handler handler, String tag) {
        new DownloadThread(this, url, handler, tag).start();
    }

    // Passes the download state to an external handler, if any
    static void sendDownloadMessage(Handler handler, int what, int progress, String tag, String savePath) {
        // A receiver reads the stage from what and the data from the bundle keys "tag", "savePath"
        // and "prog"; a null handler makes the call do nothing.
        if (handler != null) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("tag", tag);
            bundle.putString("savePath", savePath);
            bundle.putInt("prog", progress);
            message.setData(bundle);
            message.what = what;
            handler.sendMessage(message);
        }
    }

    // Passes the download state to this dialog's own handler
    static void sendProgress(DownloadDialog dialog, int what, int progress) {
        // Posts only when silentMode is set; the int progress is boxed into obj, and
        // DownloadHandler parses it back from obj's string form.
        if (dialog.silentMode) {
            Message message = new Message();
            message.what = what;
            message.obj = progress;
            dialog.uiHandler.sendMessage(message);
        }
    }

    static void installApk(DownloadDialog dialog, String path) {
        File file = new File(path);
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the installer screen start even when the dialog's context is
        // not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        dialog.context.startActivity(intent);
    }

}
