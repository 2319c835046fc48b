/*
 * Dials the mobile number of the user bound to the currently selected track, using the activity's
 * static callPhone helper.
 */
package brameTra.carManger.view;

import android.view.View;

final class CarTrackCallClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackCallClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        CarTrackActivity.callPhone(activity, activity.selectedTrack.user.mobile);
    }
}
