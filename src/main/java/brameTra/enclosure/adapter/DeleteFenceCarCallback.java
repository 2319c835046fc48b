/*
 * Reacts to the remove-car response. On success it finds the car in the adapter's list by matching
 * id, removes it and refreshes the rows. On failure it shows a failure toast.
 */
package brameTra.enclosure.adapter;

import brameTra.api.ApiResult;
import brameTra.base.BaseApp;
import brameTra.callback.TextCallback;

final class DeleteFenceCarCallback implements TextCallback {
    final FenceCarDeleteConfirmListener parent;

    DeleteFenceCarCallback(FenceCarDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(String msg, ApiResult result) {
        for (int i = 0; i < parent.parent.adapter.cars.size(); i++) {
            if (parent.parent.car.id == parent.parent.adapter.cars.get(i).id) {
                parent.parent.adapter.cars.remove(i);
                parent.parent.adapter.notifyDataSetChanged();
                // The toast fires once per removed match; when no row has this id, success shows
                // nothing.
                BaseApp.showToast("删除成功");
            }
        }
    }

    @Override
    public final void onError(String msg) {
        BaseApp.showToast("删除失败");
    }
}
