/*
 * Receives the detail screen's Bs for a new fence. Null data does nothing; otherwise a loading
 * dialog is shown and the presenter is asked to add it.
 */
package brameTra.enclosure.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

final class EnclosureCreateCallback implements ValueCallback {

    final EnclosureActivity activity;

    EnclosureCreateCallback(EnclosureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object data) {
        if (data != null) {
            Bs bs = (Bs) data;
            activity.showLoadingDialog("正在新建");
            activity.presenter.addEnclosure(bs.bsName, bs.address, bs.lat, bs.lng, bs.gpsRange, bs.status);
        }
    }
}
