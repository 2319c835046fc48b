/*
 * Receives the location screen's result for a Bs row being edited and updates that row through the
 * controller; null leaves it unchanged.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

/**
 * 地址选择回调函数
 */
final class BsListSonLocationCallback implements ValueCallback {
    final BsListSonItemClickListener parent;
    final Bs bs;

    BsListSonLocationCallback(BsListSonItemClickListener parent, Bs bs) {
        this.parent = parent;
        this.bs = bs;
    }

    @Override
    public void onResult(Object objectValue) {
        if (objectValue != null) {
            Bs bs1 = (Bs) objectValue;
            // The id comes from the captured bs, not the result, so the tapped row is the one
            // updated.
            this.parent.activity.controller.update(this.bs.id, bs1.bsName, bs1.address, bs1.status, bs1.lat, bs1.lng, bs1.gpsRange);
        }
    }
}
