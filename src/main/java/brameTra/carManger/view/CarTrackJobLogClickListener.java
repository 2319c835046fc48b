/*
 * Opens JobLogDetailListActivity for the selected track, passing its carNum and id under the
 * car_num and car_id keys.
 */
package brameTra.carManger.view;

import android.content.Intent;
import android.view.View;

import brameTra.rptManger.view.JobLogDetailListActivity;

final class CarTrackJobLogClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackJobLogClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("car_num", activity.selectedTrack.carNum);
        intent.putExtra("car_id", activity.selectedTrack.id);

        // The target class is set on an otherwise empty Intent through the activity context, so
        // this is an explicit launch.
        intent.setClass(activity.activityContext, JobLogDetailListActivity.class);

        activity.startActivity(intent);
    }
}
