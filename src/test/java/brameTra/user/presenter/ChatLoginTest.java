/*
 * Checks the chat login that follows the app login. On success the chat user and the SDK helper's
 * id are both the app user's id, and the contact list holds exactly three fixed entries. With no
 * active network the chat login fails: the app session stays, but the login screen does not finish
 * and shows a failure toast.
 */
package brameTra.user.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.hxchat.JsHXSDKHelper;
import com.easemob.hxchat.db.UserDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import brameTra.TestBackend;
import brameTra.WithBackend;
import brameTra.base.UserSession;
import brameTra.user.view.LoginActivity;
import net.kszhy.ztx.R;

public class ChatLoginTest extends WithBackend {

    /** The app login is followed by the chat login as the user's id, with the three fixed entries. */
    @Test
    public void chatLoginStoresIdAndFixedContacts() {
        TestBackend.login("18300000002", "123456");
        // Phone 18300000002 belongs to app user 2, and that id becomes the chat user name.
        assertEquals("2", EMChatManager.getInstance().getCurrentUser());
        assertEquals("2", HXSDKHelper.getInstance().getHXId());
        // Exactly these three fixed keys are present, so the login adds no other contacts.
        assertEquals(new HashSet<>(Arrays.asList("item_new_friends", "item_groups", "item_robots")),
                ((JsHXSDKHelper) HXSDKHelper.getInstance()).getContactList().keySet());
        // The fixed entries are also written to the UserDao store, each with a display nick.
        assertEquals("群聊", new UserDao(RuntimeEnvironment.getApplication()).getContactList().get("item_groups").getNick());
    }

    /** Without a network the chat login fails: the login screen stays with its toast, chat logged out. */
    @Test
    public void chatLoginFailsWithoutNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline to the chat login.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("18300000002");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.idleUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // The app login itself succeeded, so loggedIn is true, yet the screen stays open because
        // the chat login failed.
        assertTrue(UserSession.getInstance().loggedIn && !login.isFinishing());
        assertFalse(HXSDKHelper.getInstance().isLogined());
    }
}
