// Stand-in for the EaseMob chat SDK 2.x com.easemob.chat.EMGroupManager: the groups of the
// logged-in account are the group conversations the stand-in chat service holds for it.
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();
    final List<String> groupIds = new ArrayList<>();
    /** Kept for the group events, which the stand-in never has (see EMGroupChangeListener). */
    final List<EMGroupChangeListener> listeners = new ArrayList<>();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public synchronized void loadAllGroups() {
        groupIds.clear();
        EMChatManager chat = EMChatManager.getInstance();
        synchronized (chat) {
            if (chat.currentUser != null) {
                for (EMConversation conversation : chat.account(chat.currentUser).values()) {
                    if (conversation.type == EMConversation.EMConversationType.GroupChat) {
                        groupIds.add(conversation.userName);
                    }
                }
            }
        }
    }

    public synchronized void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    public synchronized List<String> getAllGroupIds() {
        return new ArrayList<>(groupIds);
    }
}
