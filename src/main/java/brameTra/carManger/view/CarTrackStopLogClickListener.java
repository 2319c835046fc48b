/*
 * Opens CarStopLogActivity for the selected track, passing its carNum and id under the keys carNum
 * and carId.
 */
package brameTra.carManger.view;

import android.content.Intent;
import android.view.View;

final class CarTrackStopLogClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackStopLogClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("carNum", activity.selectedTrack.carNum);
        intent.putExtra("carId", activity.selectedTrack.id);
        // These keys differ from the car_num and car_id pair sent to the job log and instruction
        // screens.
        intent.setClass(activity.activityContext, CarStopLogActivity.class);

        activity.startActivity(intent);
    }
}
