// Stand-in for the EaseMob demo UI library's com.easemob.applib.controller.HXSDKHelper: starts the
// stand-in chat service and keeps the chat login of this app.
package com.easemob.applib.controller;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMValueCallBack;
import com.easemob.applib.model.HXNotifier;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

public abstract class HXSDKHelper {
    private static HXSDKHelper me;
    protected Context appContext;
    protected HXSDKModel model;
    final HXNotifier notifier = new HXNotifier();

    protected HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    protected abstract HXSDKModel createModel();

    public synchronized void onInit(Context context) {
        appContext = context;
        model = createModel();
        EMChatManager.getInstance().init(context);
    }

    public Context getAppContext() {
        return appContext;
    }

    public HXSDKModel getModel() {
        return model;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    public boolean isLogined() {
        return !TextUtils.isEmpty(EMChatManager.getInstance().getCurrentUser());
    }

    public String getHXId() {
        return model.getHXId();
    }

    public void setHXId(String hxId) {
        model.setHXId(hxId);
    }

    public void setPassword(String password) {
        model.setPassword(password);
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        model.setPassword(null);
        EMChatManager.getInstance().logout(callback);
    }

    /** The contacts of the logged-in account: the users of its loaded one-to-one conversations. */
    public void asyncFetchContactsFromServer(EMValueCallBack<List<String>> callback) {
        List<String> names = new ArrayList<>();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            if (!conversation.isGroup()) {
                names.add(conversation.getUserName());
            }
        }
        // In this stub the callback runs at once on the calling thread, before this method
        // returns; the demo library's helper fetches the names from the server on a thread of its
        // own.
        callback.onSuccess(names);
    }

    /** The stand-in holds the groups on this phone, so they are in step once logged in. */
    public boolean isGroupsSyncedWithServer() {
        return isLogined();
    }

    // No sync listener is registered in this app, so the three notifications below have no one
    // to tell; the stand-in service delivers messages without waiting for them.
    public void notifyForRecevingEvents() {
    }

    public void notifyBlackListSyncListener(boolean success) {
    }

    public void notifyContactsSyncListener(boolean success) {
    }
}
