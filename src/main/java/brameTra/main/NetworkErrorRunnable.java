package brameTra.main;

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
        // -1023 leads to account-removed handling and -1014 to conflict handling; any other code
        // shows the error bar instead.
        if(code == -1023) {
            owner.mainActivity.setAccountRemoved();
        }
        else if(code == -1014) {
            owner.mainActivity.setConflict();
        }
        else {
            // 0 is View.VISIBLE.
            owner.mainActivity.messageFragment.errorItemLayout.setVisibility(0);
            // With a network connection the given message is shown; without one, the default
            // message is shown.
            if(NetUtils.hasNetwork(owner.mainActivity)) {
                owner.mainActivity.messageFragment.connectErrorText.setText(message);
            }
            else {
                owner.mainActivity.messageFragment.connectErrorText.setText(defaultMsg);
            }
        }
    }
}
