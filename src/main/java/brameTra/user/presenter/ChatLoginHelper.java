/*
 * Logs into the chat SDK using the session user's id as chat id and the session passcode as
 * password; ChatLoginCallback receives the result, and an exception thrown here becomes onError.
 */
package brameTra.user.presenter;

import com.easemob.chat.EMChatManager;

import brameTra.base.UserSession;
import brameTra.callback.ObjectCallback;

public final class ChatLoginHelper {
    public static void login(ObjectCallback callback) {
        try {
            UserSession.getInstance();
            String hxId = UserSession.user.id + "";
            String password = UserSession.getInstance().passcode;

            EMChatManager.getInstance().login(hxId, password,
                    new ChatLoginCallback(hxId, password, callback));
        } catch (Exception e) {
            callback.onError("登录失败");
        }
    }
}
