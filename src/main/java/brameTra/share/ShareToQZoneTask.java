/*
 * Posts the prepared QZone Bundle to QqShare's handler with code 100, so the SDK call happens on
 * ShareHandler's thread.
 */
package brameTra.share;

import android.os.Bundle;
import android.os.Message;

final class ShareToQZoneTask implements Runnable {
    final QqShare owner;

    final Bundle bundle;

    ShareToQZoneTask(QqShare owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        msg.what = 100;
        msg.obj = bundle;
        owner.handler.sendMessage(msg);
    }

}
