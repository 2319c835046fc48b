/*
 * Adds a location result as a new UnloadingSite under the activity's parentId through the
 * presenter's addSite; a null result adds nothing.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

/**
 * 装卸点子页面的回调函数 新增装卸点回调
 */
final class UnloadingSiteSonSaveCallback implements ValueCallback {
    final UnloadingSiteSonListActivity activity;

    UnloadingSiteSonSaveCallback(UnloadingSiteSonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object objectValue) {
        if (objectValue != null) {
            // The result is read as a Bs, and its bsName becomes the site name.
            Bs bs = (Bs) objectValue;
            this.activity.presenter.addSite(this.activity.parentId, bs.bsName, bs.address, bs.status, bs.lat, bs.lng, bs.gpsRange);
        }
    }
}
