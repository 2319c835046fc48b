/*
 * Opens CarTrackLogActivity for the selected track, passing its carNum, its id and the current
 * screen orientation.
 */
package brameTra.carManger.view;

import android.content.Intent;
import android.view.View;

final class CarTrackLogClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackLogClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("carNum", activity.selectedTrack.carNum);
        // The value is the Configuration orientation constant, such as ORIENTATION_PORTRAIT or
        // ORIENTATION_LANDSCAPE, read at the moment of the click.
        intent.putExtra("orientation", activity.activityContext.getResources().getConfiguration().orientation);
        intent.putExtra("car_id", activity.selectedTrack.id);

        intent.setClass(activity.activityContext, CarTrackLogActivity.class);

        activity.startActivity(intent);
    }
}
