/*
 * Reacts to the delete-fence response. On success it finds the enclosure in the adapter's list by
 * matching id, removes it and refreshes the rows. On failure it shows a failure toast.
 */
package brameTra.enclosure.adapter;

import brameTra.api.ApiResult;
import brameTra.base.BaseApp;
import brameTra.callback.TextCallback;

final class DeleteEnclosureCallback implements TextCallback {
    final DeleteConfirmListener parent;

    DeleteEnclosureCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(String msg, ApiResult result) {
        for (int i = 0; i < parent.parent.adapter.enclosures.size(); i++) {
            if (parent.parent.enclosure.id == parent.parent.adapter.enclosures.get(i).id) {
                parent.parent.adapter.enclosures.remove(i);
                parent.parent.adapter.notifyDataSetChanged();
                // The toast fires once per removed match, so nothing is shown if no entry has the
                // id.
                BaseApp.showToast("删除成功");
            }
        }
    }

    @Override
    public final void onError(String msg) {
        BaseApp.showToast("删除失败");
    }
}
