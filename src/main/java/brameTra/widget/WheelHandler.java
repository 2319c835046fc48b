/*
 * Handler for WheelView that redraws the wheel with invalidate when it gets a message whose what
 * is 1, so that scroll steps made on a background thread get drawn; other codes are ignored.
 */
package brameTra.widget;

import android.os.Handler;
import android.os.Message;

final class WheelHandler extends Handler {
    final WheelView wheelView;

    WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                this.wheelView.invalidate();
                return;
            default:
                return;
        }
    }
}
