/*
 * Runs for MainActivity.NetworkStatusHandler and reaches the error bar through the activity's
 * message fragment, whose views exist only after onActivityCreated.
 */
package brameTra.main;

import android.view.View;

final class HideErrorRunnable implements Runnable {
    final MainActivity.NetworkStatusHandler owner;

    HideErrorRunnable(final MainActivity.NetworkStatusHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Hides the connection error bar.
        owner.mainActivity.messageFragment.errorItemLayout.setVisibility(View.GONE);
    }
}
