// Stand-in for the EaseMob demo UI library's user profile manager (returned by
// JsHXSDKHelper.getUserProfileManager()): contacts' nick and avatar come from the contact store on
// this phone.
package com.easemob.hxchat;

import com.easemob.EMValueCallBack;
import com.easemob.hxchat.db.UserDao;
import com.easemob.hxchat.domain.HxUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserProfileManager {
    final JsHXSDKHelper helper;

    UserProfileManager(JsHXSDKHelper helper) {
        this.helper = helper;
    }

    public void asyncFetchContactInfosFromServer(List<String> names, EMValueCallBack<List<HxUser>> callback) {
        Map<String, HxUser> stored = new UserDao(helper.getAppContext()).getContactList();
        List<HxUser> users = new ArrayList<>();
        for (String name : names) {
            if (stored.containsKey(name)) {
                users.add(stored.get(name));
            }
        }
        // Calls onSuccess before returning, on the caller's thread, and never calls onError. Names
        // with no stored contact are left out rather than fetched from a server as the demo does.
        callback.onSuccess(users);
    }

    /** No contact-info listener is registered in this app. */
    public void notifyContactInfosSyncListener(boolean success) {
    }
}
