/*
 * Touch handler for the LoadingDialog content view: when the flag is true, any touch event
 * dismisses the dialog, and returning false lets the event carry on normally.
 */
package brameTra.widget;

import android.view.MotionEvent;
import android.view.View;

final class LoadingTouchListener implements View.OnTouchListener {
    final LoadingDialog owner;
    final boolean cancelable;

    LoadingTouchListener(LoadingDialog loadingDialog, boolean cancelable) {
        this.owner = loadingDialog;
        this.cancelable = cancelable;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.cancelable) {
            this.owner.dismissLoading();
        }
        return false;
    }
}
