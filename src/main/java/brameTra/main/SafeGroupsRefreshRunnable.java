/*
 * Group refresh for MainActivity.GroupsRefreshHandler that updates the unread count, reloads the
 * list on the chat tab and resumes GroupsActivity when it is on top. Any exception, for example a
 * null fragment or instance, is caught and logged under the MainActivity tag instead of
 * propagating.
 */
package brameTra.main;

import com.easemob.hxchat.activity.GroupsActivity;
import com.easemob.hxchat.utils.CommonUtils;
import com.easemob.util.EMLog;

final class SafeGroupsRefreshRunnable implements Runnable {
    final MainActivity.GroupsRefreshHandler owner;

    SafeGroupsRefreshRunnable(final MainActivity.GroupsRefreshHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.mainActivity.updateUnreadCount();
            if(owner.mainActivity.lastTab == 2) {
                owner.mainActivity.messageFragment.refresh(true);
            }
            if(CommonUtils.getTopActivity(owner.mainActivity).equals(GroupsActivity.class.getName())) {
                GroupsActivity.instance.onResume();
            }
        }
        catch(Exception ex) {
            EMLog.e("MainActivity", "refresh exception " + ex.getMessage());
        }
    }
}
