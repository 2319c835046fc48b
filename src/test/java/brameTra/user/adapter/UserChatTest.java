/*
 * Checks that the message button on a UserListActivity row saves the listed user as a chat contact
 * and opens ChatActivity for that user's id.
 */
package brameTra.user.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.hxchat.activity.ChatActivity;
import com.easemob.hxchat.db.UserDao;

import org.junit.Test;
import org.robolectric.Robolectric;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.user.view.UserListActivity;
import net.kszhy.ztx.R;

public class UserChatTest extends Ui {
    /** Job 3: a listed user's message button saves them as a contact and opens the chat with them. */
    @Test
    public void chatWithListedUser() {
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class).setup().get();
        ListView list = users.findViewById(R.id.list);
        TestBackend.idleUntil(() -> !users.getJobLocations().isEmpty());
        list.measure(0, 0);
        // The list is measured and laid out at 480 by 4000 pixels so its rows exist as child
        // views; without a layout pass getChildCount stays 0.
        list.layout(0, 0, 480, 4000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_user_name);
            // The row is found by its shown name rather than by a fixed position.
            if (name != null && "李师傅".equals(name.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        // If no row carried the name, row is still null and this line throws, failing the test.
        row.findViewById(R.id.tv_send_msg).performClick();
        Intent next = shadowOf(users).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("userId"));
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The contact is stored under id 2 with the listed name as its nick.
        assertEquals("李师傅", new UserDao(users).getContactList().get("2").getNick());
    }
}
