/*
 * Cancels the toast kept in BaseApp.toast, if any, then shows and stores a new short toast built
 * from the application context.
 */
package brameTra.base;

import android.widget.Toast;

final class ToastRunnable implements Runnable {

    final CharSequence text;

    ToastRunnable(CharSequence text) {

        this.text = text;
    }

    @Override
    public final void run() {

        if (BaseApp.toast != null) {
            BaseApp.toast.cancel();
        }

        BaseApp.toast = Toast.makeText(BaseApp.appContext, text, Toast.LENGTH_SHORT);
        BaseApp.toast.show();
    }
}
