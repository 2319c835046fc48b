/*
 * Saves a Bs returned by the add screen as a new entry under the activity's parentId; a null
 * result saves nothing.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

/**
 * 新增回调函数
 */
final class BsListSonSaveCallback implements ValueCallback {
    final BsListSonActivity activity;

    BsListSonSaveCallback(BsListSonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object objectValue) {
        if (objectValue != null) {
            Bs bs = (Bs) objectValue;
            // parentId comes from the activity, not the result, and description is not passed
            // here.
            this.activity.controller.save(this.activity.parentId, bs.bsName, bs.address, bs.status, bs.lat, bs.lng, bs.gpsRange);
        }
    }
}
