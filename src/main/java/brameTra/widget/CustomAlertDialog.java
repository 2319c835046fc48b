/*
 * Builds and shows a two-button confirmation dialog from a custom layout, with a fixed title, the
 * caller's message and caller-supplied labels. The left button reports onStart and the right
 * reports onFinish, and both then cancel. Every showDialog call replaces the stored dialog, which
 * dismissDialog and the listeners act on.
 */
package brameTra.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import brameTra.callback.ActionListener;

import net.kszhy.ztx.R;

public final class CustomAlertDialog {
    public String buttonText1 = "确定";
    public String buttonText2 = "取消";
    /**
     * Holds the dialog from the most recent showDialog call, and stays null until that first call;
     * the listeners and dismissDialog use whatever it holds when they run.
     */
    AlertDialog dialog;
    public String defaultTitle = "请确认";
    public String dialogTitle = "确认选择";
    Context context;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public final void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
        }
    }

    public final void showDialog(String message, String leftText, String rightText, final ActionListener actionListener) {
        this.dialog = new AlertDialog.Builder(context).create();
        this.dialog.setCancelable(true);
        if (this.dialog != null) {
            // The content is set only after show, because AlertDialog installs its own layout when
            // it is first shown, and that layout would replace anything set earlier.
            this.dialog.show();
        }
        Window window = this.dialog.getWindow();
        window.setContentView(R.layout.custom_alter_dialog);
        ((TextView) window.findViewById(R.id.tv_dialog_title)).setText(this.dialogTitle);
        ((TextView) window.findViewById(R.id.tv_dialog_text)).setText(message);
        TextView leftButton = (TextView) window.findViewById(R.id.btn_comm_left);
        TextView rightButton = (TextView) window.findViewById(R.id.btn_comm_right);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        // An empty label hides its button, so passing "" gives a one-button dialog; both labels
        // must be non-null, because equals is called on them.
        if (leftText.equals("")) {
            leftButton.setVisibility(View.GONE);
        }
        if (rightText.equals("")) {
            rightButton.setVisibility(View.GONE);
        }
        window.findViewById(R.id.btn_comm_left).setOnClickListener(new AlertLeftClickListener(this, actionListener));
        window.findViewById(R.id.btn_comm_right).setOnClickListener(new AlertRightClickListener(this, actionListener));
        dialog.setOnKeyListener(new AlertKeyListener(this));
    }
}
