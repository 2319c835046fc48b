/*
 * Covers the chat tab and voice features of MainActivity against the test backend and the chat
 * SDK. The areas are the connection banner, conversation order, opening and deleting, push-to-talk
 * to the company group, voice to a car's driver from the map popup, and presses that are refused,
 * cancelled or too short. Messages are seeded with send, which opens ChatActivity as whoever
 * logged in last, so the login before each send decides the sender. Views are driven with touch
 * events, and the main looper is idled, or idled for a duration to give a hold its length, before
 * messageFragment's state is read.
 */
package brameTra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.hxchat.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import brameTra.TestBackend;
import brameTra.WithBackend;
import net.kszhy.ztx.R;

public class ChatTest extends WithBackend {
    private MainActivity openMain() {
        MainActivity main = closeAfter(Robolectric.buildActivity(MainActivity.class).setup());
        // Lets the backend calls made by the new main screen finish.
        TestBackend.settle();
        return main;
    }

    private MainActivity openChatTab() {
        MainActivity main = openMain();
        main.findViewById(R.id.btn_chat).performClick();
        // Idling after the tab switch lets the chat fragment build its views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Types a text in the chat screen opened with these extras and sends it. */
    private static void send(Intent extras, String text) throws InterruptedException {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, extras).setup().get();
        // The input bar is found by position: it is the root's last child, with the text field
        // first and the send button second.
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The short sleep keeps consecutive sends a few milliseconds apart.
        Thread.sleep(5);
    }

    /** Job 1: after the app login the chat tab shows the chat connection: lost, then back. */
    @Test
    public void chatTabShowsConnectionState() {
        TestBackend.login("18300000001", "123456");
        MainActivity main = openChatTab();
        View bar = main.findViewById(R.id.rl_error_item);
        // While connected the error banner is hidden.
        assertEquals(View.GONE, bar.getVisibility());
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the banner check.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Clearing the network alone does nothing; the connectivity broadcast is what makes the
        // tab show the banner.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("当前网络不可用，请检查网络设置", ((TextView) main.findViewById(R.id.tv_connect_errormsg)).getText().toString());
        shadowOf(cm).setActiveNetworkInfo(network);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * Job 2: newest first, a group row opens its chat, your own row only toasts, and deleting the
     * conversation with an unread message clears the badge.
     */
    @Test
    public void conversationsNewestFirstOpenAndDelete() throws Exception {
        TestBackend.login("18300000002", "123456");
        // Sent as user 2 to user 1, so user 1 later has a conversation named "2" with one unread
        // message.
        send(new Intent().putExtra("userId", "1"), "王经理，我到了");
        TestBackend.login("18300000001", "123456");
        // chatType 2 with a groupId opens a group chat instead of a one-to-one chat.
        send(new Intent().putExtra("chatType", 2).putExtra("groupId", "g1"), "今天加班");
        // User 1 messages id "1", their own id, which makes the newest row.
        send(new Intent().putExtra("userId", "1"), "备忘");
        MainActivity main = openChatTab();
        ListView list = main.messageFragment.getView().findViewById(R.id.list);
        // Newest first: the note to self, the group, then user 2's earlier message.
        assertEquals(3, list.getCount());
        assertEquals("1", main.messageFragment.adapter.getItem(0).getUserName());
        assertEquals("g1", main.messageFragment.adapter.getItem(1).getUserName());
        assertEquals("2", main.messageFragment.adapter.getItem(2).getUserName());
        // The badge counts the one unread message, from user 2.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_unread_msg_number)).getText().toString());

        // The group row opens ChatActivity with chatType 2 and the group id.
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("chatType", 0));
        assertEquals("g1", next.getStringExtra("groupId"));
        list.performItemClick(null, 0, 0);
        // Row 0 is the logged-in user's own conversation: nothing starts and a toast is shown
        // instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());

        // The context menu is driven directly: the item's menu info points at position 2, user 2's
        // conversation.
        main.messageFragment.onContextItemSelected(new RoboMenuItem(R.id.delete_conversation) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 2, 0);
            }
        });
        assertEquals(2, list.getCount());
        // Deleting removes the conversation from the chat SDK too, and with no unread left the
        // badge is made invisible rather than gone.
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("2"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_unread_msg_number).getVisibility());
    }

    private static boolean touch(View v, int action, float y) {
        // Both times are 0 and x stays at 10; only y varies, since sliding up is what cancels a
        // recording.
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    /** Job 4: a hold that the system cancels lets the button and wake lock go; hold ll_call two seconds and release: a voice message goes to the company group. */
    @Test
    public void pushToTalkSendsVoiceToCompanyGroup() {
        TestBackend.login("18300000001", "123456");
        // Recording needs mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = openChatTab();
        View call = main.findViewById(R.id.ll_call);
        touch(call, MotionEvent.ACTION_DOWN, 10);
        // A press takes a wake lock; a cancel from the system releases it and clears the pressed
        // state.
        assertTrue(main.messageFragment.wakeLock.isHeld());
        touch(call, MotionEvent.ACTION_CANCEL, 10);
        assertFalse(main.messageFragment.wakeLock.isHeld());
        assertFalse(call.isPressed());
        // The second press is consumed, so true is returned, and the recording dialog is shown.
        assertTrue(touch(call, MotionEvent.ACTION_DOWN, 10));
        assertTrue(main.messageFragment.voiceDialog.isShowing());
        // Idling two seconds gives the recording its length; the voice body's length is in whole
        // seconds, here 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(call, MotionEvent.ACTION_UP, 10);
        assertFalse(main.messageFragment.voiceDialog.isShowing());
        // After release the company group, g1, is the newest conversation and is a GroupChat.
        EMConversation group = main.messageFragment.adapter.getItem(0);
        assertEquals("g1", group.getUserName());
        assertEquals(EMConversation.EMConversationType.GroupChat, group.getType());
        assertEquals(2, ((VoiceMessageBody) group.getLastMessage().getBody()).getLength());
    }

    /** From the car popup: no bound driver only toasts; the driver gets a held voice message. */
    @Test
    public void carPopupVoiceToDriver() {
        TestBackend.login("18300000001", "123456");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = openMain();
        main.findViewById(R.id.btn_map).performClick();
        CarMonitorFragment map = (CarMonitorFragment) main.getSupportFragmentManager().getFragments().get(1);
        // Waits for all three cars in the map's list before matching plates.
        TestBackend.idleUntil(() -> map.shownTracks.size() == 3);
        ListView cars = map.getView().findViewById(R.id.list);
        // For each plate the matching row is selected, then the popup is shown and voice tapped:
        // the first car has no bound user and only toasts, the second opens a hold dialog.
        for (String plate : new String[]{"苏E34567", "苏E12345"}) {
            for (int i = 0; i < 3; i++) {
                // Row positions are not fixed, so each plate is found by scanning the three shown
                // tracks.
                if (map.shownTracks.get(i).carNum.equals(plate)) cars.performItemClick(null, i, 0);
            }
            map.showPopup(map.getView());
            map.voiceButton.performClick();
        }
        assertEquals("没有绑定用户", ShadowToast.getTextOfLatestToast());
        // The hold button is the first child of the dialog's custom view.
        View hold = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        touch(hold, MotionEvent.ACTION_DOWN, 10);
        // A three-second hold sends a voice of length 3 as a one-to-one chat to user "2".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(hold, MotionEvent.ACTION_UP, 10);
        EMConversation driver = EMChatManager.getInstance().getAllConversations().get("2");
        assertEquals(EMConversation.EMConversationType.Chat, driver.getType());
        assertEquals(3, ((VoiceMessageBody) driver.getLastMessage().getBody()).getLength());
    }

    /** No company group or no SD card refuses the press; slide up cancels; a quick release is too short. */
    @Test
    public void pushToTalkRefusedCancelledOrTooShort() {
        // The company's group id is removed before login so the session has none.
        backend.table("company").get(0).remove("hxGroupId");
        TestBackend.login("18300000001", "123456");
        MainActivity main = openChatTab();
        View call = main.findViewById(R.id.ll_call);
        assertFalse(touch(call, MotionEvent.ACTION_DOWN, 10));
        assertEquals("未绑定聊天服务，不能使用此功能", ShadowToast.getTextOfLatestToast());
        // The refused press never builds the dialog, so the field stays null.
        assertNull(main.messageFragment.voiceDialog);
        backend.table("company").get(0).put("hxGroupId", "g1");
        // A second login picks up the restored group id; storage is still not mounted, so the
        // press is refused for that.
        TestBackend.login("18300000001", "123456");
        assertFalse(touch(call, MotionEvent.ACTION_DOWN, 10));
        assertEquals("发送语音需要存储卡支持", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        touch(call, MotionEvent.ACTION_DOWN, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Sliding to y -50, above the button, and releasing there cancels even a two-second
        // recording.
        touch(call, MotionEvent.ACTION_MOVE, -50);
        touch(call, MotionEvent.ACTION_UP, -50);
        // A down and up with no idle between them is too short and only toasts.
        touch(call, MotionEvent.ACTION_DOWN, 10);
        touch(call, MotionEvent.ACTION_UP, 10);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        // Neither the cancelled nor the short recording sent anything, so no conversation exists.
        assertEquals(0, main.messageFragment.adapter.getCount());
    }
}
