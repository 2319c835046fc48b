/*
 * Updates the main screen for MainActivity.GroupsRefreshHandler. It refreshes the unread count,
 * reloads only the conversation list when the chat tab is selected, and reruns GroupsActivity's
 * onResume when that screen is on top.
 */
package brameTra.main;

import com.easemob.hxchat.activity.GroupsActivity;
import com.easemob.hxchat.utils.CommonUtils;

final class GroupsRefreshLaterRunnable implements Runnable {
    final MainActivity.GroupsRefreshHandler owner;

    GroupsRefreshLaterRunnable(final MainActivity.GroupsRefreshHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.mainActivity.updateUnreadCount();
        // The message list is refreshed only when the chat tab (2) is selected.
        if(owner.mainActivity.lastTab == 2) {
            owner.mainActivity.messageFragment.refresh(true);
        }
        // Compares the top activity's class name, so GroupsActivity.instance is touched only while
        // that screen is showing.
        if(CommonUtils.getTopActivity(owner.mainActivity).equals(GroupsActivity.class.getName())) {
            GroupsActivity.instance.onResume();
        }
    }
}
