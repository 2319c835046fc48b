// Stand-in for the EaseMob demo UI library's com.easemob.applib.model.HXSDKModel: the chat id and
// password kept in preferences.
package com.easemob.applib.model;

import android.content.Context;
import android.content.SharedPreferences;

public class HXSDKModel {
    final SharedPreferences prefs;

    public HXSDKModel(Context context) {
        prefs = context.getSharedPreferences("hx_model", Context.MODE_PRIVATE);
    }

    public String getHXId() {
        return prefs.getString("username", null);
    }

    public void setHXId(String hxId) {
        prefs.edit().putString("username", hxId).apply();
    }

    public void setPassword(String password) {
        prefs.edit().putString("pwd", password).apply();
    }
}
