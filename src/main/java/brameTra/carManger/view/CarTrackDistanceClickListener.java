/*
 * Queries the distance from the device's last known position to the selected car's last reported
 * position. CarTrackDistanceCallback toasts the reply.
 */
package brameTra.carManger.view;

import android.view.View;

final class CarTrackDistanceClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackDistanceClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // lastLatLng is the position stored by CarTrackLocationCallback on each location report.
        activity.distanceQuery.query(
                activity.lastLatLng.latitude,
                activity.lastLatLng.longitude,
                activity.selectedTrack.carLbsLog.lat,
                activity.selectedTrack.carLbsLog.lng,
                new CarTrackDistanceCallback(this)
        );
    }
}
