/*
 * Receives the location screen's result for an UnloadingSite being edited and updates it through
 * the presenter's updateSite; a null result changes nothing.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.callback.ValueCallback;

/**
 * 从地图编辑 装车点的回调函数
 */
final class UnloadingSiteLocationCallback implements ValueCallback {
    final UnloadingSiteSonItemClickListener parent;
    final UnloadingSite site;

    UnloadingSiteLocationCallback(UnloadingSiteSonItemClickListener parent, UnloadingSite site) {
        this.parent = parent;
        this.site = site;
    }

    @Override
    public void onResult(Object objectValue) {
        if (objectValue != null) {
            // The result arrives as a Bs whose bsName becomes the site name; the id comes from the
            // captured site.
            Bs bs = (Bs) objectValue;
            this.parent.activity.presenter.updateSite(this.site.id, bs.bsName, bs.address, bs.status, bs.lat, bs.lng, bs.gpsRange);
        }
    }
}
