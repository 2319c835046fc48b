/*
 * After a status change succeeds, flips the record's status in memory and redraws the list; errors
 * are ignored.
 */
package brameTra.bsManger.adapter;

import brameTra.callback.ObjectCallback;

final class BsToggleCallback implements ObjectCallback {

    final BsClickListener listener;
    BsToggleCallback(BsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        // Computed again from the current status, so 0 becomes -1 and any nonzero value becomes 0.
        int newStatus = this.listener.bs.status == 0 ? -1 : 0;
        this.listener.bs.status = newStatus;
        this.listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
    }
}
