/*
 * Opens JobLogDetailListActivity for the fragment's selected car, passing its number and id under
 * car_num and car_id; selectedCar is read when the button is tapped.
 */
package brameTra.main;

import android.content.Intent;
import android.view.View;

import brameTra.rptManger.view.JobLogDetailListActivity;

final class JobLogClickListener implements View.OnClickListener {
    final CarMonitorFragment fragment;

    JobLogClickListener(CarMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("car_num", this.fragment.selectedCar.carNum);
        intent.putExtra("car_id", this.fragment.selectedCar.id);
        intent.setClass(this.fragment.context, JobLogDetailListActivity.class);
        this.fragment.startActivity(intent);
    }
}
