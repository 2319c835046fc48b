/*
 * Turns the server's list of contact usernames into the app's contact map. One HxUser is built per
 * name, and four fixed entries are added for new friends, groups, chat rooms and robots. The map
 * is then installed in the helper and written to the database, and contact-sync listeners are
 * notified. Receiving events is started here only when groups are already synced with the server.
 * Last, an asynchronous profile fetch is started whose result goes to ContactInfoCallback; a
 * failed sync only notifies listeners with false.
 */
package brameTra.main;

import android.content.Context;

import com.easemob.EMValueCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.hxchat.JsHXSDKHelper;
import com.easemob.hxchat.db.UserDao;
import com.easemob.hxchat.domain.HxUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kszhy.ztx.R;

final class ContactSyncCallback implements EMValueCallBack {
    @Override
    public final void onSuccess(final Object value) {
        final List<String> list = (List<String>)value;
        final Context appContext = HXSDKHelper.getInstance().getAppContext();
        // Keyed by username, so a repeated name in the server list replaces the earlier entry, and
        // a contact whose name equals one of the fixed keys below is replaced by that fixed entry.
        final Map<String, HxUser> contacts = new HashMap<>();
        for(String username : list) {
            final HxUser user = new HxUser();
            user.setUsername(username);
            MainActivity.initHxUser(username, user);
            contacts.put(username, user);
        }
        final HxUser newFriends = new HxUser();
        newFriends.setUsername("item_new_friends");
        newFriends.setNick(appContext.getString(R.string.Application_and_notify));
        contacts.put("item_new_friends", newFriends);
        final HxUser groups = new HxUser();
        groups.setUsername("item_groups");
        groups.setNick(appContext.getString(R.string.group_chat));
        groups.setHeader("");
        contacts.put("item_groups", groups);
        final HxUser chatRoom = new HxUser();
        chatRoom.setUsername("item_chatroom");
        chatRoom.setNick(appContext.getString(R.string.chat_room));
        chatRoom.setHeader("");
        contacts.put("item_chatroom", chatRoom);
        final HxUser robots = new HxUser();
        robots.setUsername("item_robots");
        robots.setNick(appContext.getString(R.string.robot_chat));
        robots.setHeader("");
        contacts.put("item_robots", robots);
        ((JsHXSDKHelper)HXSDKHelper.getInstance()).setContactList(contacts);
        // The database receives the map's values, so the four fixed entries are saved along with
        // the real contacts.
        new UserDao(appContext).saveContactList(new ArrayList<>(contacts.values()));
        HXSDKHelper.getInstance().notifyContactsSyncListener(true);
        if(HXSDKHelper.getInstance().isGroupsSyncedWithServer()) {
            HXSDKHelper.getInstance().notifyForRecevingEvents();
        }
        ((JsHXSDKHelper)HXSDKHelper.getInstance()).getUserProfileManager().asyncFetchContactInfosFromServer(list, new ContactInfoCallback(this));
    }


    @Override
    public final void onError(final int code, final String message) {
        HXSDKHelper.getInstance().notifyContactsSyncListener(false);
    }
}
