/*
 * Stores the blacklist returned by the server and reports the outcome. On success, the value is
 * cast to a list of usernames and saved through the contact manager, and blacklist-sync listeners
 * get true. On error, they get false.
 */
package brameTra.main;

import com.easemob.EMValueCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMContactManager;

import java.util.List;

final class BlackListCallback implements EMValueCallBack {
    @Override
    public final void onSuccess(final Object value) {
        EMContactManager.getInstance().saveBlackList((List<String>)value);
        HXSDKHelper.getInstance().notifyBlackListSyncListener(true);
    }

    @Override
    public final void onError(final int code, final String message) {
        HXSDKHelper.getInstance().notifyBlackListSyncListener(false);
    }
}
