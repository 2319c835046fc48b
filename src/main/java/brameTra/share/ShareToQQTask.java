/*
 * Posts the prepared QQ Bundle to QqShare's handler with code 101, so ShareHandler makes the SDK
 * call on its own thread.
 */
package brameTra.share;

import android.os.Bundle;
import android.os.Message;

final class ShareToQQTask implements Runnable {
    final QqShare owner;

    final Bundle bundle;

    ShareToQQTask(QqShare owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        msg.what = 101;
        msg.obj = bundle;
        owner.handler.sendMessage(msg);
    }

}
