package brameTra.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.kszhy.ztx.R;

public final class BottomDialog extends Dialog {
    BottomDialogListener listener;
    private String message;
    private String title;

    public BottomDialog(Context context, String str, String str2) {
        super(context, R.style.bottom_dialog);
        this.title = str;
        this.message = str2;
        setContentView(R.layout.bottom_dialog_layout);
        TextView textView = (TextView) findViewById(R.id.tv_bottom_1);
        TextView textView2 = (TextView) findViewById(R.id.tv_bottom_2);
        Window window = getWindow();
        textView.setText(this.title);
        textView2.setText(this.message);

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        context.getResources().getDisplayMetrics();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

        textView.setOnClickListener(new BottomConfirmClickListener(this));
        textView2.setOnClickListener(new BottomOtherClickListener(this));
        findViewById(R.id.tv_pop_cancel).setOnClickListener(new BottomDismissClickListener(this));
    }

    public final BottomDialog setListener(BottomDialogListener bottomDialogListener) {
        this.listener = bottomDialogListener;
        return this;
    }

    public interface BottomDialogListener {
        void onCancel();
        void onConfirm();
    }

}
