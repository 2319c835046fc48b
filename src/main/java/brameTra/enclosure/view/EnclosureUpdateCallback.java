/*
 * Receives the detail screen's Bs after an edit. Null does nothing; otherwise it shows a loading
 * dialog and asks the presenter to edit the fence, using the id captured when it was tapped.
 */
package brameTra.enclosure.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;
import brameTra.enclosure.model.MyEnclosure;

final class EnclosureUpdateCallback implements ValueCallback {

    final EnclosureItemClickListener listener;
    final MyEnclosure enclosure;

    EnclosureUpdateCallback(EnclosureItemClickListener listener, MyEnclosure enclosure) {
        this.listener = listener;
        this.enclosure = enclosure;
    }

    @Override
    public final void onResult(Object data) {
        if (data != null) {
            Bs bs = (Bs) data;
            listener.activity.showLoadingDialog("正在更新");
            listener.activity.presenter.editEnclosure(enclosure.id, bs.bsName, bs.address, bs.lat, bs.lng, bs.gpsRange, bs.status);
        }
    }
}
