/*
 * Takes the location picked for a new unloading sub-site, shows a loading dialog, and updates the
 * chosen main site through unloadingSiteService. The update uses the picked name, address, status,
 * position and range.
 */
package brameTra.carManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.callback.ValueCallback;

final class CarTrackLogUnloadingSiteSaveCallback implements ValueCallback {
    final CarTrackLogUnloadingSiteCallback parent;
    final UnloadingSite site;
    CarTrackLogUnloadingSiteSaveCallback(CarTrackLogUnloadingSiteCallback parent, UnloadingSite site){
        this.parent = parent;
        this.site = site;
    }
    @Override
    public final void onResult(Object obj) {
        if(obj != null){
            // The picker's result is read as a Bs here too; only its fields are copied into the
            // unloading site update.
            Bs bs = (Bs)obj;
            parent.activity.showLoadingDialog("正在保存子卸点...");
            parent.activity.unloadingSiteService.update(site.id, bs.bsName, bs.address, bs.status, bs.lat, bs.lng, bs.gpsRange, new CarTrackLogUnloadingSiteSaveResultCallback(this));
        }
    }
}
