/*
 * Receives the main loading site chosen for a new sub-site. If that site has a nonzero id, it
 * opens LocationSelectActivity at the stored coordinates with siteType 1. Otherwise it toasts a
 * prompt to pick a main site from the list.
 */
package brameTra.carManger.view;

import android.os.Bundle;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;
import brameTra.view.LocationSelectActivity;

final class CarTrackLogLoadingSiteCallback implements ValueCallback {
    final CarTrackLogActivity  activity;
    /**
     * These coordinates are captured when the flow starts. They seed the picker and are later read
     * by the save result callback to place the point marker.
     */
    final double lat;
    final double lng;

    CarTrackLogLoadingSiteCallback(CarTrackLogActivity activity, double lat, double lng){
        this.activity = activity;
        this.lat = lat;
        this.lng = lng;
    }
    @Override
    public final void onResult(Object obj) {
        Bs bs = (Bs)obj;
        if (bs != null && bs.id != 0) {
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", lat);
            bundle.putDouble("lng", lng);
            bundle.putBoolean("isBaidu", true);
            bundle.putInt("range", 100);
            bundle.putString("name", "");
            bundle.putInt("select", 0);
            bundle.putInt("siteType", 1);
            bundle.putString("title", "新增" + bs.bsName + "子装点");

            // The picked location goes to CarTrackLogLoadingSiteSaveCallback, which keeps bs so
            // that the update targets this main site's id.
            activity.startActForResult(LocationSelectActivity.class, bundle,
                    new CarTrackLogLoadingSiteSaveCallback(this, bs));
        } else {
            activity.showShortToast("请从装点列表选择主装点!");
        }
    }
}
