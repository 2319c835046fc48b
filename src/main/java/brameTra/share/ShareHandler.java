/*
 * Runs on the Looper of the thread that built QqShare and hands posted share bundles to the
 * Tencent SDK. Code 100 from ShareToQZoneTask goes to tencentAuth.b with a QZoneListener, and code
 * 101 from ShareToQQTask goes to tencentAuth.a with a QQListener.
 */
package brameTra.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ShareHandler extends Handler {
    final QqShare owner;

    ShareHandler(QqShare owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        Object obj = msg.obj;
        switch (msg.what) {
            case 100:
                // A message whose obj is null is dropped, as is any other code.
                if (obj != null) {
                    Bundle bundle = (Bundle) obj;
                    QqShare.tencentAuth.b(owner.activity, bundle, new QZoneListener(this));
                }
                break;
            case 101:
                if (obj != null) {
                    Bundle bundle = (Bundle) obj;
                    QqShare.tencentAuth.a(owner.activity, bundle, new QQListener(this));
                }
                break;
            default:
                break;
        }
    }

}
