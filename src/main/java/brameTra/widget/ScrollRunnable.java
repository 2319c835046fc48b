/*
 * Animates a WheelView scroll on a worker thread, then reports the centred item's text to the
 * wheel's listener. Each step shifts every item in the offset's direction and sends the wheel's
 * handler a redraw message.
 */
package brameTra.widget;

import android.os.Message;

final class ScrollRunnable implements Runnable {
    final WheelView wheel;
    final int offset;

    ScrollRunnable(WheelView wheel, int offset) {
        this.wheel = wheel;
        this.offset = offset;
    }

    @Override
    public final void run() {
        // count is the size of the offset and direction its sign, with +1 for a positive offset
        // and -1 otherwise.
        int count = this.offset > 0 ? this.offset : this.offset * -1;
        int direction = this.offset > 0 ? 1 : -1;
        int i;
        // The loop makes count-1 one-unit shifts, and the 2 ms sleep between redraws makes them
        // show as motion. Views cannot be redrawn from this thread, so each redraw goes through
        // the handler as what 1.
        for (i = count - 1; i > 0; i--) {
            for (WheelView.WheelItem wheelItem : this.wheel.items) {
                wheelItem.shift(direction);
            }
            Message msg = new Message();
            msg.what = 1;
            this.wheel.handler.sendMessage(msg);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (WheelView.WheelItem wheelItem : this.wheel.items) {
            wheelItem.shift(i * direction);
        }
        Message msg = new Message();
        msg.what = 1;
        this.wheel.handler.sendMessage(msg);
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reports only the first centred item, and only when a listener is set and the item's
        // index is not negative.
        for (WheelView.WheelItem item : this.wheel.items) {
            if (item.isCentered()) {
                if (!(this.wheel.listener == null || item.index < 0)) {
                    this.wheel.listener.onSelect(item.text);
                }
                return;
            }
        }
    }
}
