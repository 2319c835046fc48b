// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.adapter.ChatAllHistoryAdapter:
// one row a conversation with its name, unread count and last message.
package com.easemob.hxchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.hxchat.db.UserDao;
import com.easemob.hxchat.domain.HxUser;
import com.easemob.hxchat.utils.CommonUtils;

import java.util.List;

public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {
    public ChatAllHistoryAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are plain two-line text with no avatar or message time, unlike the demo's own
            // row layout.
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        EMConversation conversation = getItem(position);
        HxUser user = new UserDao(getContext()).getContactList().get(conversation.getUserName());
        String name = user != null && user.getNick() != null ? user.getNick() : conversation.getUserName();
        int unread = conversation.getUnreadMsgCount();
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(unread > 0 ? name + " (" + unread + ")" : name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(
                conversation.getLastMessage() == null ? "" : CommonUtils.getMessageDigest(conversation.getLastMessage()));
        return convertView;
    }
}
