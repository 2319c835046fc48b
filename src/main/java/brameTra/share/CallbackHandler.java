/*
 * Delivers a share status to a ShareCallback on this handler's Looper thread, reading only the
 * status int from the message bundle.
 */
package brameTra.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class CallbackHandler extends Handler {
    private ShareCallback callback;

    public CallbackHandler(ShareCallback callback) {
        // The no-argument Handler constructor binds to the calling thread's Looper, and that
        // thread must have one.
        super();
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        Bundle bundle = message.getData();
        int status = bundle.getInt("status");
        this.callback.onResult(status);
    }

}
