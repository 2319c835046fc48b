/*
 * Key handler for the LoadingDialog content view. When the flag is true, Back dismisses the
 * dialog, and every key returns false so it still propagates. When the flag is false, every key,
 * Back included, is consumed by returning true.
 */
package brameTra.widget;

import android.view.KeyEvent;
import android.view.View;

final class LoadingKeyListener implements View.OnKeyListener {
    final LoadingDialog owner;
    final boolean cancelable;

    LoadingKeyListener(LoadingDialog loadingDialog, boolean cancelable) {
        this.owner = loadingDialog;
        this.cancelable = cancelable;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (this.cancelable) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    this.owner.dismissLoading();
                    break;
            }
            return false;
        }
        return true;
    }
}
