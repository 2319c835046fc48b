// Stand-in for the EaseMob chat SDK 2.x com.easemob.EMGroupChangeListener (the events the app
// handles). The stand-in service has no other party to change a group, so it never fires them.
package com.easemob;

public interface EMGroupChangeListener {
    void onInvitationReceived(String groupId, String groupName, String inviter, String reason);

    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroy(String groupId, String groupName);

    void onApplicationAccept(String groupId, String groupName, String accepter);
}
