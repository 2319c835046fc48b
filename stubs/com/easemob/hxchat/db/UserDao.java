// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.db.UserDao: the chat contacts
// (nick, header, avatar by username) kept in preferences on this phone.
package com.easemob.hxchat.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.hxchat.domain.HxUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDao {
    final SharedPreferences prefs;

    public UserDao(Context context) {
        prefs = context.getSharedPreferences("hx_contacts", Context.MODE_PRIVATE);
    }

    public void saveContactList(List<HxUser> users) {
        for (HxUser user : users) {
            saveContact(user);
        }
    }

    public void saveContact(HxUser user) {
        try {
            JSONObject json = new JSONObject().put("nick", user.getNick()).put("header", user.getHeader())
                    .put("avatar", user.getAvatar());
            prefs.edit().putString(user.getUsername(), json.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Map<String, HxUser> getContactList() {
        Map<String, HxUser> users = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            JSONObject json;
            try {
                json = new JSONObject((String) entry.getValue());
            } catch (JSONException e) {
                continue;
            }
            HxUser user = new HxUser();
            user.setUsername(entry.getKey());
            user.setNick(json.optString("nick", null));
            user.setHeader(json.optString("header", null));
            user.setAvatar(json.optString("avatar", null));
            users.put(entry.getKey(), user);
        }
        return users;
    }
}
