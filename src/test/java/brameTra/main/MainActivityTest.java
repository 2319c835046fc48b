/*
 * Drives MainActivity under Robolectric against the backend that WithBackend supplies. It covers
 * entry from a saved login, the unread badge and update prompt shown on start, tab switching, and
 * the return to login when the chat service drops the account. Each test logs in through
 * TestBackend.login before building the activity and passes each controller through closeAfter,
 * which yields the activity. Every action is followed by main-looper idling or
 * TestBackend.idleUntil, because the assertions read results the activity produces after the
 * action returns.
 */
package brameTra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import brameTra.TestBackend;
import brameTra.WithBackend;
import brameTra.base.UserSession;
import brameTra.user.view.LoginActivity;
import brameTra.widget.UpdateDialog;
import net.kszhy.ztx.R;

public class MainActivityTest extends WithBackend {

    /** With a saved login the login screen goes straight on to the main screen, which opens on Home (the splash: StartTest). */
    @Test
    public void savedLoginOpensMainScreen() {
        // The login is made before LoginActivity is built, so its setup finds a session and
        // forwards at once; getNextStartedActivity then captures that forward.
        TestBackend.login("18300000001", "123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the captured intent, not a fresh one, so it runs with
        // whatever extras the login screen put in.
        MainActivity main = closeAfter(Robolectric.buildActivity(MainActivity.class, next).setup());
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Fragment indexes follow the tab buttons as mapped in the next test: 0 Home, 1 Map, 2
        // Chat, 3 Mine.
        assertTrue(tabs.get(0) instanceof HomeFragment && !tabs.get(0).isHidden() && tabs.get(3).isHidden());
    }

    /** Unread badge, a newer version's prompt and tab switching. */
    @Test
    public void tabsBadgeAndVersionPrompt() {
        // A callback that ignores every result: the chat calls are checked only through what they
        // leave in the chat store.
        EMCallBack none = new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String message) { }
            public void onProgress(int progress, String status) { }
        };
        // Logging in as chat user 2, sending one text addressed to user 1 and logging out leaves
        // one unread message, which the badge must show as "1" once the app user logs in below.
        EMChatManager.getInstance().login("2", "x", none);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody("你好"));
        message.setReceipt("1");
        EMChatManager.getInstance().sendMessage(message, none);
        EMChatManager.getInstance().logout(none);
        // Idling runs the work of the send and logout before the app login below starts a new chat
        // session.
        shadowOf(Looper.getMainLooper()).idle();
        // The row is wrapped in a HashMap because Map.of returns an immutable map, and table rows
        // can be changed later, as SettingActivityTest does with put.
        backend.table("version").add(new java.util.HashMap<>(java.util.Map.of("id", 2, "version", "9.9", "url", "x", "content", "新版本")));
        TestBackend.login("18300000001", "123456");

        MainActivity main = closeAfter(Robolectric.buildActivity(MainActivity.class).setup());
        // The version check finishes after setup returns, so the test waits until the newest
        // dialog is the UpdateDialog before reading its description.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals("新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_desc)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_unread_msg_number)).getText().toString());

        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Clicking Mine, Chat, Map and then Home means every click moves away from the tab
        // currently shown, and the loop ends back on Home.
        for (int tab : new int[]{3, 2, 1, 0}) {
            // The array maps a tab index to its button, so index tab here is the same fragment as
            // tabs.get(tab).
            main.findViewById(new int[]{R.id.btn_home, R.id.btn_map, R.id.btn_chat, R.id.btn_mine}[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one fragment may be visible: every index except the clicked tab must be
            // hidden.
            for (int i = 0; i < 4; i++) assertEquals(i != tab, tabs.get(i).isHidden());
        }
    }

    /**
     * The chat service's removed-account and conflict events, raised through the connection listener
     * the main screen registered: its dialog's OK ends both sessions and opens the login screen.
     */
    @Test
    public void accountRemovedOrConflictBackToLogin() throws ReflectiveOperationException {
        // connectionListeners is private in EMChatManager, so reflection reads it to reach the
        // handler the activity registered.
        Field listeners = EMChatManager.class.getDeclaredField("connectionListeners");
        listeners.setAccessible(true);
        // Both codes go through the same flow. Each round logs in again because the previous
        // round's OK ended the session.
        for (int code : new int[]{EMError.USER_REMOVED, EMError.CONNECTION_CONFLICT}) {
            TestBackend.login("18300000001", "123456");
            MainActivity main = closeAfter(Robolectric.buildActivity(MainActivity.class).setup());
            for (Object l : (List<?>) listeners.get(EMChatManager.getInstance())) {
                // Only the handler bound to this round's activity is fired, so handlers left by
                // the previous round's activity cannot raise the dialog being checked.
                if (l instanceof MainActivity.NetworkStatusHandler && ((MainActivity.NetworkStatusHandler) l).mainActivity == main) {
                    ((EMConnectionListener) l).onDisconnected(code);
                }
            }
            // Idling runs whatever the callback queued on the main thread before the latest
            // AlertDialog is read.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The message depends on the code: one text for USER_REMOVED and another for
            // CONNECTION_CONFLICT.
            assertEquals(code == EMError.USER_REMOVED ? "此帐号已被移除" : "同一帐号已在其他设备登录",
                    shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestBackend.idleUntil(() -> main.isFinishing());
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Both the app session and the chat session must be cleared; closing the screen alone
            // is not enough.
            assertFalse(UserSession.getInstance().loggedIn);
            assertNull(EMChatManager.getInstance().getCurrentUser());
        }
    }
}
