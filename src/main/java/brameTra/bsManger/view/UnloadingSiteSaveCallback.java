/*
 * Saves a location result as a new UnloadingSite through the activity's presenter; a null result
 * saves nothing.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

/**
 * 装车点新增 保存的回调函数
 */
final class UnloadingSiteSaveCallback implements ValueCallback {
    final UnloadingSiteListActivity activity;

    UnloadingSiteSaveCallback(UnloadingSiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object objectValue) {
        if (objectValue != null) {
            // The result is cast to Bs, and its bsName is passed as the site name.
            Bs bs = (Bs) objectValue;
            this.activity.presenter.save(bs.bsName, bs.address, bs.status, bs.lat, bs.lng, bs.gpsRange);
        }
    }
}
