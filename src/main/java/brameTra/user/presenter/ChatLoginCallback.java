/*
 * Handles the chat-SDK login started by ChatLoginHelper. On success it stores the chat id and
 * password in BaseApp and loads all groups and conversations. It then builds a contact map of
 * three fixed entries (new friends, groups, robots), each keyed by its own username, gives the map
 * to the SDK helper, saves the same entries through UserDao and reports success. An exception in
 * any of those loading steps, or an SDK error, reaches the caller as a fixed failure message;
 * progress updates are ignored.
 */
package brameTra.user.presenter;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.hxchat.JsHXSDKHelper;
import com.easemob.hxchat.db.UserDao;
import com.easemob.hxchat.domain.HxUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brameTra.base.BaseApp;
import brameTra.base.DeviceInfo;
import brameTra.callback.ObjectCallback;

import net.kszhy.ztx.R;

final class ChatLoginCallback implements EMCallBack {
    final String username;
    final String password;
    final ObjectCallback callback;

    ChatLoginCallback(String username, String password, ObjectCallback callback) {
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        // These are set before loading starts, so they stay set even if a later step throws.
        BaseApp.getInstance().setHXId(username);
        BaseApp.getInstance().setPassword(password);
        try {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();

            // Keys must equal each entry's username; these three placeholder entries are the only
            // contacts built here.
            Map<String, HxUser> userlist = new HashMap();

            HxUser newFriendsUser = new HxUser();
            String strChat = DeviceInfo.getContext().getResources().getString(R.string.Application_and_notify);
            newFriendsUser.setUsername("item_new_friends");
            newFriendsUser.setNick(strChat);
            userlist.put("item_new_friends", newFriendsUser);

            HxUser groupUser = new HxUser();
            String strGroup = DeviceInfo.getContext().getResources().getString(R.string.group_chat);
            groupUser.setUsername("item_groups");
            groupUser.setNick(strGroup);
            groupUser.setHeader("");
            userlist.put("item_groups", groupUser);

            HxUser robotUser = new HxUser();
            String strRobot = DeviceInfo.getContext().getResources().getString(R.string.robot_chat);
            robotUser.setUsername("item_robots");
            robotUser.setNick(strRobot);
            robotUser.setHeader("");
            userlist.put("item_robots", robotUser);

            ((JsHXSDKHelper) HXSDKHelper.getInstance()).setContactList(userlist);

            UserDao dao = new UserDao(DeviceInfo.getContext());
            // Persists exactly the entries just handed to the SDK helper.
            dao.saveContactList(new ArrayList(userlist.values()));
            callback.onSuccess("登录成功", "");
        } catch (Exception e) {
            e.printStackTrace();
            // On this failure path it still tries to update the current user's nick from
            // BaseApp.hxId; a false result is only logged, and onError follows either way.
            if (!EMChatManager.getInstance().updateCurrentUserNick(BaseApp.hxId.trim())) {
                Log.e("LoginActivity", "update current user nick fail");
            }

            callback.onError("登录失败");
        }
    }

    @Override
    public final void onProgress(int progress, String status) {
    }

    @Override
    public final void onError(int code, String message) {
        // The SDK's code and message are dropped; the caller always receives the same fixed
        // failure text.
        callback.onError("登录失败");
    }
}
