package brameTra.widget;

import android.view.KeyEvent;
import android.view.View;

final class LoadingKeyListener implements android.view.View.OnKeyListener {
    final LoadingDialog owner;
    final boolean cancelable;

    LoadingKeyListener(LoadingDialog loadingDialog, boolean z) {
        this.owner = loadingDialog;
        this.cancelable = z;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (this.cancelable) {
            switch (i) {
                case 4:
                    this.owner.dismissLoading();
                    break;
            }
            return false;
        }
        return true;
    }
}
