/*
 * Runs a MarqueeTextView scroll loop on message 0. Each step lowers textX by one and redraws, then
 * reschedules itself after 10 ms. Once the absolute value of textX passes textWidth, textX goes
 * back to 0 and the next step waits 2000 ms; with textWidth 300 that is 301 short steps before the
 * pause. Rescheduling stops when detached is set.
 */
package brameTra.widget;

import android.os.Handler;
import android.os.Message;

final class MarqueeHandler extends Handler {

    final MarqueeTextView marquee;

    MarqueeHandler(MarqueeTextView marquee) {
        this.marquee = marquee;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            if (Math.abs(marquee.textX) > marquee.textWidth) {
                marquee.textX = 0;
                marquee.invalidate();
                if (!marquee.detached) {
                    this.sendEmptyMessageDelayed(0, 2000);
                }
            } else {
                marquee.textX--;
                marquee.invalidate();
                if (!marquee.detached) {
                    this.sendEmptyMessageDelayed(0, 10);
                }
            }
            break;
        }
        super.handleMessage(msg);
    }

}
