/*
 * Takes the location picked for a new loading sub-site, shows a loading dialog, and updates the
 * main site's record through bsService. The update uses the picked name, address, status, position
 * and range.
 */
package brameTra.carManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

final class CarTrackLogLoadingSiteSaveCallback implements ValueCallback {
    final CarTrackLogLoadingSiteCallback parent;
    final Bs bs;
    CarTrackLogLoadingSiteSaveCallback(CarTrackLogLoadingSiteCallback parent, Bs bs){
        this.parent = parent;
        this.bs = bs;
    }
    @Override
    public final void onResult(Object obj) {
        // A null result opens no dialog and saves nothing.
        if(obj != null) {
            Bs newBs = (Bs)obj;
            parent.activity.showLoadingDialog("正在保存子装点...");
            parent.activity.bsService.update(
                    bs.id,
                    newBs.bsName,
                    newBs.address,
                    newBs.status,
                    newBs.lat, newBs.lng, newBs.gpsRange,
                    new CarTrackLogLoadingSiteSaveResultCallback(this));
        }
    }
}
