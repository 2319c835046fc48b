package brameTra.utils;

import android.os.Handler;
import android.os.Message;

final class PollingHandler extends Handler {

	final  PollingTimer owner;

	PollingHandler(PollingTimer owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Runs on the thread that created the PollingTimer. onTick fires on every tick.
		if (msg.what == 1)
			owner.callback.onTick();
	}
}
