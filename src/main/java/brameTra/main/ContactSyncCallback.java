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

/**
 * Turns the fetched contact usernames into the local contact map, saves it, notifies listeners,
 * then requests profile details.
 */
final class ContactSyncCallback implements EMValueCallBack {
    @Override
    public final void onSuccess(final Object o) {
        final List<String> list = (List<String>)o;
        final Context appContext = HXSDKHelper.getInstance().getAppContext();
        // Keyed by username, so a name that appears twice in the list ends up as a single entry.
        final Map<String, HxUser> group = new HashMap<>();
        for(String str : list) {
            final HxUser user = new HxUser();
            user.setUsername(str);
            MainActivity.initHxUser(str, user);
            group.put(str, user);
        }
        // The four fixed entries are put after the real contacts, so they replace any contact with
        // the same username.
        final HxUser user2 = new HxUser();
        user2.setUsername("item_new_friends");
        user2.setNick(appContext.getString(R.string.Application_and_notify));
        group.put("item_new_friends", user2);
        final HxUser user3 = new HxUser();
        final String string = appContext.getString(R.string.group_chat);
        user3.setUsername("item_groups");
        user3.setNick(string);
        user3.setHeader("");
        group.put("item_groups", user3);
        final HxUser user4 = new HxUser();
        final String string2 = appContext.getString(R.string.chat_room);
        user4.setUsername("item_chatroom");
        user4.setNick(string2);
        user4.setHeader("");
        group.put("item_chatroom", user4);
        final HxUser user5 = new HxUser();
        final String string3 = appContext.getString(R.string.robot_chat);
        user5.setUsername("item_robots");
        user5.setNick(string3);
        user5.setHeader("");
        group.put("item_robots", user5);
        ((JsHXSDKHelper)HXSDKHelper.getInstance()).setContactList(group);
        new UserDao(appContext).saveContactList(new ArrayList<>(group.values()));
        HXSDKHelper.getInstance().notifyContactsSyncListener(true);
        // The receiving-events signal is sent only once groups are also synced with the server.
        if(HXSDKHelper.getInstance().isGroupsSyncedWithServer()) {
            HXSDKHelper.getInstance().notifyForRecevingEvents();
        }
        ((JsHXSDKHelper)HXSDKHelper.getInstance()).getUserProfileManager().asyncFetchContactInfosFromServer(list, new ContactInfoCallback(this));
    }


    @Override
    public final void onError(final int n, final String s) {
        // On failure only a false sync result is reported; the stored contact list is left
        // unchanged.
        HXSDKHelper.getInstance().notifyContactsSyncListener(false);
    }
}
