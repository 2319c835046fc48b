// Stand-in for the EaseMob chat SDK 2.x com.easemob.chat.EMContactManager: the blacklist kept on
// this phone.
package com.easemob.chat;

import com.easemob.EMContactListener;
import com.easemob.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();
    final List<String> blackList = new ArrayList<>();
    /** Kept for contact events, which the stand-in never has (see EMContactListener). */
    EMContactListener contactListener;

    public static EMContactManager getInstance() {
        return instance;
    }

    public synchronized void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    public synchronized void saveBlackList(List<String> names) {
        blackList.clear();
        blackList.addAll(names);
    }

    /** Hands the kept blacklist to the callback on the main thread. */
    public void asyncGetBlackListFromServer(final EMValueCallBack<List<String>> callback) {
        final List<String> names;
        synchronized (this) {
            names = new ArrayList<>(blackList);
        }
        EMChatManager.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // This never calls onError and hands over only the list saveBlackList last set,
                // unlike the SDK, which asks the server.
                callback.onSuccess(names);
            }
        });
    }
}
