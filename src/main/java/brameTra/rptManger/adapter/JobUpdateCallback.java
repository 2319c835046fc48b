package brameTra.rptManger.adapter;

import brameTra.base.BaseApp;
import brameTra.callback.ObjectCallback;

final class JobUpdateCallback implements ObjectCallback {
    final JobSelectCallback parent;

    JobUpdateCallback(JobSelectCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String tip, Object data) {
        // Reaches the adapter through the parent chain to redraw; errors only toast.
        parent.listener.adapter.notifyDataSetChanged();
        BaseApp.showToast(tip);
    }

    @Override
    public void onError(String error) {
        BaseApp.showToast(error);
    }
}
