/*
 * Opens InstructionActivity for the selected track, passing its carNum, id and gpsId as intent
 * extras.
 */
package brameTra.carManger.view;

import android.content.Intent;
import android.view.View;

import brameTra.instruction.InstructionActivity;

final class CarTrackInstructionClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackInstructionClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // These keys use snake_case, while CarTrackLogClickListener and
        // CarTrackStopLogClickListener send the same values under camelCase keys. Renaming one
        // therefore affects only its own target screen.
        intent.putExtra("car_num", activity.selectedTrack.carNum);
        intent.putExtra("car_id", activity.selectedTrack.id);
        intent.putExtra("gps_id", activity.selectedTrack.gpsId);
        intent.setClass(activity.activityContext, InstructionActivity.class);

        activity.startActivity(intent);
    }
}
