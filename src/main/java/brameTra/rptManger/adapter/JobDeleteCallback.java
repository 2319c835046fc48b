package brameTra.rptManger.adapter;

import brameTra.base.BaseApp;
import brameTra.callback.ObjectCallback;

/**
 * Delete result: reloads the job log rows and toasts the tip or the error.
 */
final class JobDeleteCallback implements ObjectCallback {
    final JobLogClickListener parent;

    JobDeleteCallback(JobLogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String tip, Object data) {
        parent.adapter.listView.triggerRefresh();
        BaseApp.showToast(tip);
    }

    @Override
    public void onError(String error) {
        BaseApp.showToast(error);
    }
}
