/*
 * Shows a title and a message in a full-width dialog pinned to the bottom of the screen, where the
 * text views themselves act as buttons. Tapping the title reports onConfirm, tapping the message
 * reports onCancel, and the cancel view only dismisses. The click helpers read the listener at
 * click time, so setListener may be called after construction, even once the dialog is showing.
 */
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
    /**
     * Package-private so the click helpers can read it; while it is null, taps on the title and
     * message do nothing.
     */
    BottomDialogListener listener;
    private String message;
    private String title;

    public BottomDialog(Context context, String title, String message) {
        super(context, R.style.bottom_dialog);
        this.title = title;
        this.message = message;
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.bottom_dialog_layout);
        TextView titleView = (TextView) findViewById(R.id.tv_bottom_1);
        TextView messageView = (TextView) findViewById(R.id.tv_bottom_2);
        Window window = getWindow();
        titleView.setText(this.title);
        messageView.setText(this.message);

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        context.getResources().getDisplayMetrics();
        // MATCH_PARENT width together with bottom gravity makes the window span the whole screen
        // width and sit on its bottom edge.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

        titleView.setOnClickListener(new BottomConfirmClickListener(this));
        messageView.setOnClickListener(new BottomOtherClickListener(this));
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
