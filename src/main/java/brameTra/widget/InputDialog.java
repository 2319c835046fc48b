/*
 * Builds a bottom sheet holding one WheelView of six preset lengths, with the first one shown by
 * default. Its OK and cancel views are wired to TimeSelectClickListener and DismissClickListener,
 * and each listener receives this dialog. The callback is only stored in inputCallback, and
 * nothing in this class calls it.
 */
package brameTra.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;

import net.kszhy.ztx.R;

/**
 * Bottom dialog with one wheel of recording lengths; OK hands the chosen length in seconds to the
 * InputCallback.
 */
public final class InputDialog extends Dialog {
    WheelView wheel;
    InputCallback inputCallback;

    public InputDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.input_wheel_dialog);
        wheel = (WheelView) findViewById(R.id.input_wheel);
        wheel.setData(new ArrayList<>(Arrays.asList("10秒", "20秒", "30秒", "1分钟", "2分钟", "3分钟")));
        wheel.setDefault(0);

        // The window attributes are changed after setContentView. They make the sheet span the
        // full screen width, grow only as tall as its content, and sit at the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

        findViewById(R.id.tv_pop_ok).setOnClickListener(new TimeSelectClickListener(this));
        findViewById(R.id.tv_pop_cancel).setOnClickListener(new DismissClickListener(this));
    }

    public final void setInputCallback(InputCallback callback) {
        this.inputCallback = callback;
    }

    public interface InputCallback {
        void onInput(String content);
    }
}
