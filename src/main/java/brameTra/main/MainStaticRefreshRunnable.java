/*
 * Wraps MainActivity's static refreshStatus call in a Runnable so it can be passed to code that
 * runs Runnables.
 */
package brameTra.main;

final class MainStaticRefreshRunnable implements Runnable {
    final MainActivity activity;

    MainStaticRefreshRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.refreshStatus();
    }
}
