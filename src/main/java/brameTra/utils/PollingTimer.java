/*
 * Runs a callback repeatedly on the thread that created the timer, with a daemon Timer posting
 * messages to a PollingHandler. stop cancels the Timer for good, so each instance starts only
 * once.
 */
package brameTra.utils;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

import brameTra.callback.VoidCallback;

/**
 * <B>description</B>：轮询<br>
 */
public final class PollingTimer {

	public boolean running = false;
	Handler handler = new PollingHandler(this);
	private Timer timer;
	{
		timer = new Timer(true);
	}

	private TimerTask task = new PollingTask(this);
	VoidCallback callback;

	public final void start(long delay, VoidCallback callback) {
		running = true;
		this.callback = callback;
		// The first tick fires immediately; delay is the period in milliseconds.
		timer.schedule(task, 0, delay);
	}

	public final  void stop() {
		timer.cancel();
		running = false;
	}
}
