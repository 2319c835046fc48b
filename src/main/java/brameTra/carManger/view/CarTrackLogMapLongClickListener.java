/*
 * Long-pressing the track log map drops a point marker at that spot and opens the stop popup for
 * it. Sessions whose account type is 1 are turned away first.
 */
package brameTra.carManger.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

import brameTra.base.UserSession;
import brameTra.carManger.model.CarLbsLog;

final class CarTrackLogMapLongClickListener implements BaiduMap.OnMapLongClickListener {
    final CarTrackLogActivity activity;
    CarTrackLogMapLongClickListener(CarTrackLogActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onMapLongClick(LatLng latLng) {
        UserSession.getInstance();
        if(UserSession.user.accountType == 1){
            return;
        }
        activity.showPointMarker(latLng.latitude, latLng.longitude);
        // This CarLbsLog is built on the spot and carries only lat and lng; its other fields keep
        // their defaults.
        CarLbsLog lbsLog = new CarLbsLog();
        lbsLog.lat = latLng.latitude;
        lbsLog.lng = latLng.longitude;
        activity.showStopPopup(activity.closeButton, lbsLog, 0, 0);
    }
}
