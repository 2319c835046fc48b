/*
 * Update prompt showing a description, with a download button and a next button. The constructor
 * only stores values and onCreate builds the window. setCallback must supply a DownloadCallback
 * before download is pressed, because DownloadClickListener invokes it.
 */
package brameTra.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import brameTra.utils.PrefsManager;

import net.kszhy.ztx.R;

public final class UpdateDialog extends Dialog {

    Context context;
    private String desc;
    DownloadCallback callback;
    private Button downloadButton;

    private TextView descView;
    private String title;

    private PrefsManager prefs;
    /**
     * Static, so it is shared by every instance; while it is true, DownloadClickListener returns
     * without calling the callback.
     */
    static boolean downloading = false;
    private Button nextButton;

    public UpdateDialog(Context context, String desc, String title) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.desc = desc;
        this.title = title;
    }

    public final void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_rev_layout);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = this.context.getResources().getDisplayMetrics();
        // 90% of screen width, e.g. 1080 px gives 972 px.
        params.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(params);
        this.downloadButton = (Button) findViewById(R.id.btn_download);
        this.nextButton = (Button) findViewById(R.id.btn_next);
        this.descView = (TextView) findViewById(R.id.tv_new_desc);
        this.descView.setText(desc);
        prefs = PrefsManager.getInstance();

        // The back key cannot close the dialog; the next button's listener dismisses it.
        setCancelable(false);
        this.nextButton.setOnClickListener(new UpdateCancelClickListener(this));
        this.downloadButton
                .setOnClickListener(new DownloadClickListener(this));

    }

    public interface DownloadCallback {

        public void onDownload();
    }
}
