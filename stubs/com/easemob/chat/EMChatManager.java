// Stand-in for the EaseMob chat SDK 2.x com.easemob.chat.EMChatManager: a plain chat service kept
// on this phone. It keeps every account's conversations in memory (what the chat server would hold
// for each account), loads the logged-in account's ones, delivers a sent one-to-one message to
// its receiver's account as unread, and calls the callbacks on the main thread. While logged in,
// it tells the connection listeners when the phone's network goes and comes back.
package com.easemob.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.util.NetUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static EMChatManager instance;
    /** Every account's conversations, by account and then by the other side's name. */
    final Map<String, Hashtable<String, EMConversation>> accounts = new HashMap<>();
    /** The logged-in account's loaded conversations. */
    final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    Handler mainHandler;
    Context context;
    SharedPreferences prefs;
    String currentUser;
    String nick;
    boolean connected;

    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    /** Start-up of the service in a new app process (the SDK's EMChat.init). */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        prefs = this.context.getSharedPreferences("easemob_chat", Context.MODE_PRIVATE);
        accounts.clear();
        conversations.clear();
        connectionListeners.clear();
        currentUser = prefs.getString("user", null);
        connected = currentUser != null && NetUtils.hasNetwork(context);
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean up = NetUtils.hasNetwork(c);
                synchronized (EMChatManager.this) {
                    if (currentUser == null || up == connected) {
                        return;
                    }
                    connected = up;
                }
                for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) {
                    if (up) {
                        listener.onConnected();
                    } else {
                        // Only network loss is reported here, always as UNABLE_CONNECT_TO_SERVER.
                        // The SDK also reports CONNECTION_CONFLICT when the account logs in on
                        // another device, and USER_REMOVED.
                        listener.onDisconnected(EMError.UNABLE_CONNECT_TO_SERVER);
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void login(final String username, String password, final EMCallBack callback) {
        final int error;
        // Any non-empty password is accepted for any name, and no account has to exist, unlike the
        // SDK, which checks both with the server.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            error = EMError.INVALID_PASSWORD_USERNAME;
        } else if (!NetUtils.hasNetwork(context)) {
            error = EMError.UNABLE_CONNECT_TO_SERVER;
        } else {
            error = 0;
            synchronized (this) {
                if (!username.equals(currentUser)) {
                    conversations.clear();
                }
                currentUser = username;
                connected = true;
                prefs.edit().putString("user", username).apply();
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != 0) {
                    callback.onError(error, "login failed");
                    return;
                }
                callback.onSuccess();
                for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) {
                    listener.onConnected();
                }
            }
        });
    }

    public void logout(final EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            connected = false;
            conversations.clear();
            prefs.edit().remove("user").apply();
        }
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /**
     * The SDK sends the nick to the server for push notifications. Here it is only kept in memory,
     * and the result only tells whether someone is logged in.
     */
    public synchronized boolean updateCurrentUserNick(String nick) {
        this.nick = nick;
        return currentUser != null;
    }

    public synchronized String getCurrentUserNick() {
        return nick;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    synchronized Hashtable<String, EMConversation> account(String name) {
        Hashtable<String, EMConversation> table = accounts.get(name);
        if (table == null) {
            table = new Hashtable<>();
            accounts.put(name, table);
        }
        return table;
    }

    /** Loads the logged-in account's conversations, including the ones delivered to it. */
    public synchronized void loadAllConversations() {
        if (currentUser != null) {
            conversations.putAll(account(currentUser));
        }
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public synchronized EMConversation getConversationByType(String name, EMConversation.EMConversationType type) {
        EMConversation conversation = conversations.get(name);
        if (conversation == null && currentUser != null) {
            conversation = account(currentUser).get(name);
        }
        if (conversation == null) {
            conversation = new EMConversation(name, type);
        }
        conversations.put(name, conversation);
        if (currentUser != null) {
            account(currentUser).put(name, conversation);
        }
        return conversation;
    }

    /** Drops the conversation from the loaded ones; deleteMessages also deletes its messages. */
    public synchronized boolean deleteConversation(String name, boolean isGroup, boolean deleteMessages) {
        boolean found = conversations.remove(name) != null;
        if (deleteMessages && currentUser != null) {
            found |= account(currentUser).remove(name) != null;
        }
        return found;
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        final int error;
        synchronized (this) {
            if (currentUser == null) {
                error = EMError.NOT_LOGGED_IN;
            } else if (!NetUtils.hasNetwork(context)) {
                error = EMError.UNABLE_CONNECT_TO_SERVER;
            } else if (message.body instanceof VoiceMessageBody
                    && !new File(((VoiceMessageBody) message.body).localUrl).isFile()) {
                error = EMError.INVALID_FILE;
            } else {
                error = 0;
            }
            if (currentUser != null) {
                getConversationByType(message.to, typeOf(message.chatType)).addMessage(message);
            }
            // Only one-to-one messages reach another account here. Group and chat-room messages
            // stay in the sender's conversation, while the SDK delivers them to the other members.
            if (error == 0 && message.chatType == EMMessage.ChatType.Chat && !message.to.equals(currentUser)) {
                Hashtable<String, EMConversation> receiver = account(message.to);
                EMConversation conversation = receiver.get(currentUser);
                if (conversation == null) {
                    conversation = new EMConversation(currentUser, EMConversation.EMConversationType.Chat);
                    receiver.put(currentUser, conversation);
                }
                conversation.addMessage(message.receivedCopy());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(error, "send failed");
                }
            }
        });
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return chatType == EMMessage.ChatType.ChatRoom ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
    }
}
