/*
 * After a site status change succeeds, flips the site's status in memory and redraws the adapter's
 * list; errors leave the row as it was.
 */
package brameTra.bsManger.adapter;

import brameTra.callback.ObjectCallback;

final class UnloadingSiteToggleCallback implements ObjectCallback {

    final UnloadingSiteClickListener listener;
    UnloadingSiteToggleCallback(UnloadingSiteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        // Uses the same rule as the click handler, so 0 becomes -1 and any nonzero value becomes
        // 0.
        int newStatus = this.listener.site.status == 0 ? -1 : 0;
        this.listener.site.status = newStatus;
        this.listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
    }
}
