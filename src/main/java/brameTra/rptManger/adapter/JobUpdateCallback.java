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
        // Reaches the list through the parent chain to reload; errors only toast.
        parent.listener.adapter.listView.triggerRefresh();
        BaseApp.showToast(tip);
    }

    @Override
    public void onError(String error) {
        BaseApp.showToast(error);
    }
}
