package brameTra.rptManger.adapter;

import brameTra.base.BaseApp;
import brameTra.callback.ObjectCallback;

/**
 * On success reloads the rows and toasts the server tip; on error only toasts.
 */
final class ExpendResultCallback implements ObjectCallback {
    final ExpendLogAdapter adapter;

    ExpendResultCallback(ExpendLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String tip, Object data) {
        adapter.listView.triggerRefresh();
        BaseApp.showToast(tip);
    }

    @Override
    public void onError(String error) {
        BaseApp.showToast(error);
    }
}
