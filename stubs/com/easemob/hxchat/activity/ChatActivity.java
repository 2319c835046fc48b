// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.activity.ChatActivity: a plain
// chat screen (views built in code) that shows a conversation's messages, oldest first, plays a
// tapped voice message and sends a typed text. Extras: "userId" for a one-to-one chat, or
// "chatType" 2 (group) / 3 (chat room) with "groupId".
package com.easemob.hxchat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.hxchat.adapter.VoicePlayClickListener;
import com.easemob.hxchat.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, EMCallBack {
    public static ChatActivity activityInstance;
    String toChatUsername;
    EMMessage.ChatType chatType;
    EMConversation conversation;
    List<EMMessage> messages = new ArrayList<>();
    ArrayAdapter<String> adapter;
    EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        int type = getIntent().getIntExtra("chatType", 1);
        chatType = type == 2 ? EMMessage.ChatType.GroupChat : type == 3 ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat;
        toChatUsername = getIntent().getStringExtra(type == 1 ? "userId" : "groupId");
        conversation = EMChatManager.getInstance().getConversationByType(toChatUsername,
                EMConversation.EMConversationType.values()[chatType.ordinal()]);
        conversation.resetUnreadMsgCount();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(toChatUsername);
        root.addView(title);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(this);
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        refresh();
    }

    /**
     * The list is rebuilt only on create, after a send and on its success, not on incoming-message
     * events as in the demo screen.
     */
    void refresh() {
        messages = conversation.getAllMessages();
        adapter.clear();
        for (EMMessage message : messages) {
            String from = message.direct() == EMMessage.Direct.SEND ? "我" : message.getFrom();
            adapter.add(from + ": " + CommonUtils.getMessageDigest(message));
        }
    }

    /** Sends the typed text. */
    @Override
    public void onClick(View v) {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(chatType);
        message.setAttribute("azxFromUser", setMsAttr());
        message.setReceipt(toChatUsername);
        message.addBody(new TextMessageBody(text));
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, this);
        input.setText("");
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (messages.get(position).getType() == EMMessage.Type.VOICE) {
            new VoicePlayClickListener((VoiceMessageBody) messages.get(position).getBody()).onClick(view);
        }
    }

    @Override
    public void onSuccess() {
        refresh();
    }

    @Override
    public void onError(int code, String message) {
        Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    /** The sender's chat id and nick, put on every message the app sends. */
    public static JSONObject setMsAttr() {
        try {
            return new JSONObject().put("hxId", EMChatManager.getInstance().getCurrentUser())
                    .put("nick", EMChatManager.getInstance().getCurrentUserNick());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDestroy() {
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
}
