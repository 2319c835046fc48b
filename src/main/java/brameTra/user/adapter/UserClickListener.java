/*
 * On a tap, saves the row's user as a chat contact through the adapter's UserDao, using the
 * numeric id as the chat username, then opens ChatActivity for that same id.
 */
package brameTra.user.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.hxchat.activity.ChatActivity;
import com.easemob.hxchat.domain.HxUser;

import brameTra.user.model.User;

final class UserClickListener implements View.OnClickListener {
    final UserAdapter adapter;
    final int position;

    UserClickListener(UserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Read by stored position at tap time, so it reflects whatever the adapter holds then.
        User user = (User) adapter.getItem(position);

        HxUser hxUser = new HxUser();
        hxUser.setAvatar(user.avatarFullImage);
        // id + "" turns the int into the string used here and as the "userId" extra; for id 42
        // both are "42".
        hxUser.setUsername(user.id + "");
        hxUser.setNick(user.userName);
        adapter.userDao.saveContact(hxUser);

        Intent chatIntent = new Intent(adapter.context, ChatActivity.class);
        chatIntent.putExtra("userId", user.id + "");
        adapter.context.startActivity(chatIntent);
    }
}
