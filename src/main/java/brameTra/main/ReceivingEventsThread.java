/*
 * Thread that calls the helper's notifyForRecevingEvents once started, so that call runs off the
 * thread that creates and starts it.
 */
package brameTra.main;

import com.easemob.applib.controller.HXSDKHelper;

final class ReceivingEventsThread extends Thread {
    final MainActivity.NetworkStatusHandler owner;

    ReceivingEventsThread(final MainActivity.NetworkStatusHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        HXSDKHelper.getInstance().notifyForRecevingEvents();
    }
}
