/*
 * Updates MainActivity's unread count and, when the chat tab is selected and its fragment exists,
 * reloads only the conversation list, not the note.
 */
package brameTra.main;

final class MainRefreshRunnable implements Runnable {
    final MainActivity activity;

    MainRefreshRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateUnreadCount();
        if(activity.lastTab == 2 && activity.messageFragment != null) {
            activity.messageFragment.refresh(true);
        }
    }
}
