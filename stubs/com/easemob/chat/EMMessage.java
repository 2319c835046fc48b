// Stand-in for the EaseMob chat SDK 2.x com.easemob.chat.EMMessage: one chat message kept by the
// stand-in chat service (EMChatManager).
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    /**
     * Only text and voice exist here. The SDK also has image, video, location, file and command
     * messages.
     */
    public enum Type { TXT, VOICE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    final Type type;
    String msgId = UUID.randomUUID().toString();
    ChatType chatType = ChatType.Chat;
    Direct direct;
    String from;
    String to;
    long msgTime = System.currentTimeMillis();
    boolean unread;
    MessageBody body;
    final Map<String, Object> attributes = new HashMap<>();

    EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /** The copy the receiving account gets. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type);
        copy.msgId = msgId;
        copy.chatType = chatType;
        copy.direct = Direct.RECEIVE;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.unread = true;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
