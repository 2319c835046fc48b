/*
 * Steps a popup through the recorded stops of a track, with the activity's popupStopIndex as the
 * cursor shared between clicks. Each click takes the next stop log, fills the three time fields
 * and centres the map on it. It then starts a reverse geocode whose result goes to
 * CarTrackLogAddressCallback, which holds this listener.
 */
package brameTra.carManger.view;

import android.view.View;

import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

final class CarTrackLogNextStopClickListener implements View.OnClickListener {
    final CarTrackLogActivity activity;
    final int stopCount;
    /**
     * stopCount must not exceed stopLogs.size(), or the get below throws.
     */
    CarTrackLogNextStopClickListener(CarTrackLogActivity activity, int stopCount){
        this.activity = activity;
        this.stopCount = stopCount;
    }
    @Override
    public final void onClick(View view) {
        // Cycles through the stops and wraps past the last one. With stopCount 3, clicks show
        // stops 0, 1, 2, 0, and so on.
        if (activity.popupStopIndex >= stopCount) {
            activity.popupStopIndex = 0;
        }
        // Stored in the activity's selectedLog field, so the stop being shown is kept on the
        // activity and not only inside this listener.
        activity.selectedLog = activity.stopLogs.get(activity.popupStopIndex);
        activity.gpsTimeView.setText(activity.selectedLog.gpsTime);
        activity.stopTimeView.setText(activity.selectedLog.stopTime);
        activity.stayTimeView.setText(activity.selectedLog.stayTimesStr);

        LatLng latLng = new LatLng(activity.selectedLog.lat, activity.selectedLog.lng);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(latLng);
        // Only the map centre moves to the stop; the zoom is not changed by this update.
        activity.baiduMap.setMapStatus(status);

        //reverse geo coder
        BaiduGeoCode.reverseGeoCode(latLng, new CarTrackLogAddressCallback(this));
        // Incremented after use, so popupStopIndex holds the next stop to show.
        activity.popupStopIndex++;
    }
}
