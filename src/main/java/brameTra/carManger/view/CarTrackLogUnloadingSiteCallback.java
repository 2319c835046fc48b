/*
 * Receives the main unloading site chosen for a new sub-site. With a nonzero id, it opens
 * LocationSelectActivity at the stored coordinates with siteType 2. Otherwise it toasts a prompt
 * to choose a main site from the list.
 */
package brameTra.carManger.view;

import android.os.Bundle;

import brameTra.bsManger.model.UnloadingSite;
import brameTra.callback.ValueCallback;
import brameTra.view.LocationSelectActivity;

final class CarTrackLogUnloadingSiteCallback implements ValueCallback {
    final CarTrackLogActivity activity;
    final double lat;
    final double lng;
    CarTrackLogUnloadingSiteCallback(CarTrackLogActivity activity,double lat, double lng){
        this.activity = activity;
        this.lat = lat;
        this.lng = lng;
    }
    @Override
    public final void onResult(Object obj) {
        // A null result ends the flow with no toast. The loading-site path instead shows its
        // prompt for null as well.
        if(obj != null){
            UnloadingSite site = (UnloadingSite)obj;
            if (site != null && site.id != 0) {
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
                bundle.putBoolean("isBaidu", true);
                bundle.putInt("range", 100);
                bundle.putString("name", "");
                bundle.putInt("select", 0);
                bundle.putInt("siteType", 2);
                bundle.putString("title", "新增" + site.unloadingSite + "子卸点");
                // CarTrackLogUnloadingSiteSaveCallback keeps site, so the later update uses this
                // main site's id.
                activity.startActForResult(LocationSelectActivity.class, bundle, new CarTrackLogUnloadingSiteSaveCallback(this, site));
            }else{
                activity.showShortToast("请从卸点列表选择主卸点!");
            }
        }
    }
}
