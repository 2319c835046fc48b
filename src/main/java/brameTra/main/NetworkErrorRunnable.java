/*
 * Reacts to a connection error code for MainActivity.NetworkStatusHandler. A removed user and a
 * login conflict go to the activity's own setters; any other code shows the chat tab's error bar.
 * The bar shows the given message when the device has a network and defaultMsg when it does not.
 */
package brameTra.main;

import android.view.View;

import com.easemob.EMError;
import com.easemob.util.NetUtils;

final class NetworkErrorRunnable implements Runnable {
    final String message;
    final int code;
    final MainActivity.NetworkStatusHandler owner;
    final String defaultMsg;

    NetworkErrorRunnable(final MainActivity.NetworkStatusHandler owner, final int code, final String message, final String defaultMsg) {
        this.owner = owner;
        this.code = code;
        this.message = message;
        this.defaultMsg = defaultMsg;
    }

    @Override
    public final void run() {
        // A removed account and a conflict have their own handling; any other code shows the
        // error bar instead.
        if(code == EMError.USER_REMOVED) {
            owner.mainActivity.setAccountRemoved();
        }
        else if(code == EMError.CONNECTION_CONFLICT) {
            owner.mainActivity.setConflict();
        }
        else {
            owner.mainActivity.messageFragment.errorItemLayout.setVisibility(View.VISIBLE);
            // With no network, the fixed defaultMsg replaces the server-supplied message text.
            if(NetUtils.hasNetwork(owner.mainActivity)) {
                owner.mainActivity.messageFragment.connectErrorText.setText(message);
            }
            else {
                owner.mainActivity.messageFragment.connectErrorText.setText(defaultMsg);
            }
        }
    }
}
