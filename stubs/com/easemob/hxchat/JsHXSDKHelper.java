// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.JsHXSDKHelper: this app's chat
// helper, with the contact list in memory.
package com.easemob.hxchat;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.hxchat.db.UserDao;
import com.easemob.hxchat.domain.HxUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsHXSDKHelper extends HXSDKHelper {
    Map<String, HxUser> contactList = new HashMap<>();
    final UserProfileManager profileManager = new UserProfileManager(this);

    @Override
    protected HXSDKModel createModel() {
        return new JsHXSDKModel(appContext);
    }

    public synchronized void setContactList(Map<String, HxUser> contactList) {
        this.contactList = contactList;
    }

    public synchronized Map<String, HxUser> getContactList() {
        return contactList;
    }

    /** Puts the given contacts' details into the list and the contact store. */
    public synchronized void updateContactList(List<HxUser> users) {
        for (HxUser user : users) {
            contactList.put(user.getUsername(), user);
        }
        new UserDao(appContext).saveContactList(users);
    }

    public UserProfileManager getUserProfileManager() {
        return profileManager;
    }
}
