/*
 * Stores each reported location as the activity's lastLatLng. The distance query and both
 * navigation listeners use it as their starting point.
 */
package brameTra.carManger.view;

import com.baidu.BaiduInfo;
import com.baidu.mapapi.model.LatLng;

import brameTra.callback.LocationCallback;

final class CarTrackLocationCallback implements LocationCallback {
    final CarTrackActivity activity;
    CarTrackLocationCallback(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onLocation(BaiduInfo info) {
        try {
            activity.lastLatLng = new LatLng(info.getLat(), info.getLng());
        }catch(Exception e){
            // keep the previous location
        }
    }
}
