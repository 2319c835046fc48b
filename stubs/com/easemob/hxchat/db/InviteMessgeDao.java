// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.db.InviteMessgeDao: contact and
// group invitations kept in preferences by sender. The stand-in service sends no invitations,
// so only deletion is offered.
package com.easemob.hxchat.db;

import android.content.Context;

public class InviteMessgeDao {
    final Context context;

    public InviteMessgeDao(Context context) {
        this.context = context;
    }

    public void deleteMessage(String from) {
        context.getSharedPreferences("hx_invites", Context.MODE_PRIVATE).edit().remove(from).apply();
    }
}
