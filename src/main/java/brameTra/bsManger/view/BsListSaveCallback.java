/*
 * Receives the Bs built by the add screen and saves it as a new record through the controller; a
 * null result saves nothing.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

/**
 * 新增回调函数
 */
final class BsListSaveCallback implements ValueCallback {

    final BsListActivity activity;

    BsListSaveCallback(BsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object objectValue) {
        if (objectValue != null) {
            Bs bs = (Bs) objectValue;
            // Only field values are passed; any id the result carries is not used.
            this.activity.controller.save(bs.bsName, bs.description, bs.address, bs.status, bs.lat, bs.lng, bs.gpsRange);
        }
    }
}
