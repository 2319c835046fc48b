package brameTra.carManger.view;

import android.content.Intent;
import android.view.View;

import brameTra.base.UserSession;
import brameTra.rptManger.view.JobLogDetailListActivity;

final class CarTrackJobLogClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackJobLogClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // Today's shipments: both date ends are today. gps_id is not sent to this screen.
        Intent intent = new Intent();
        intent.putExtra("date_from", UserSession.today);
        intent.putExtra("date_to", UserSession.today);
        intent.putExtra("car_num", activity.selectedTrack.carNum);
        intent.putExtra("car_id", activity.selectedTrack.id);

        intent.setClass(activity.activityContext, JobLogDetailListActivity.class);

        activity.startActivity(intent);
    }
}
