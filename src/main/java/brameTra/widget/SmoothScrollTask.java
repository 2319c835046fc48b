/*
 * Animates a fling on a background thread. Every 5 ms it sets each wheel item's offset 10 px
 * further in the swipe's direction and posts a what-1 message to the wheel's handler, for up to
 * five row heights; only the sign of distance is used. It then commits the last offset through
 * scrollBy and snaps.
 */
package brameTra.widget;

import android.os.Message;

final class SmoothScrollTask implements Runnable {

    final WheelView wheel;
    final int distance;

    SmoothScrollTask(WheelView wheel, int distance) {
        this.wheel = wheel;
        this.distance = distance;
    }

    @Override
    public final void run() {
        int i;
        for (i = 0; i < wheel.itemHeight * 5; i = i + 10) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            int baseY;
            if (distance > 0) {
                baseY = i;
            } else {
                baseY = i * -1;
            }
            for (WheelView.WheelItem item : wheel.items) {
                item.offset = baseY;
            }
            Message msg = new Message();
            msg.what = 1;
            wheel.handler.sendMessage(msg);
        }
        // With 50 px rows the loop exits at i = 250, so ±240 is committed, which equals the last
        // offset that was drawn.
        int offset = 0;
        if (distance > 0) {
            offset = i - 10;
        } else {
            offset = i * -1 + 10;
        }

        wheel.scrollBy(offset);
        wheel.snapToSelected();
    }
}
