/*
 * Runs for MainActivity.RemovedFromGroupHandler after users are removed. If the open chat's peer
 * is in removedUsers, a long toast shows that name with the removal text and the chat is closed.
 * The unread count and conversation list are refreshed in every case.
 */
package brameTra.main;

import android.widget.Toast;

import com.easemob.hxchat.activity.ChatActivity;

import java.util.List;

import net.kszhy.ztx.R;

final class RemovedFromGroupRunnable implements Runnable {
    final MainActivity.RemovedFromGroupHandler owner;
    final List removedUsers;

    RemovedFromGroupRunnable(final MainActivity.RemovedFromGroupHandler owner, final List removedUsers) {
        this.owner = owner;
        this.removedUsers = removedUsers;
    }

    @Override
    public final void run() {
        String removedText = owner.mainActivity.getResources().getString(R.string.have_you_removed);
        // activityInstance is null when no chat screen is open, so the toast and finish are
        // skipped.
        if(ChatActivity.activityInstance != null && removedUsers.contains(ChatActivity.activityInstance.getToChatUsername())) {
            Toast.makeText(owner.mainActivity, ChatActivity.activityInstance.getToChatUsername() + removedText, Toast.LENGTH_LONG).show();
            ChatActivity.activityInstance.finish();
        }
        owner.mainActivity.updateUnreadCount();
        owner.mainActivity.messageFragment.refresh(true);
    }
}
