/*
 * Timer-thread task that posts a what=1 message to its owner's handler, where onTick runs.
 */
package brameTra.utils;

import android.os.Message;

import java.util.TimerTask;

final class PollingTask extends TimerTask {
	final PollingTimer owner;

	PollingTask(PollingTimer owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 1;
		owner.handler.sendMessage(msg);
	}
}
