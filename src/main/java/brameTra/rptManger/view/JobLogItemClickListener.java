/*
 * Opens a car's track log for a tapped job log row. The row's station and unloading site receive
 * times are used as the query's time window.
 */
package brameTra.rptManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import brameTra.carManger.view.CarTrackLogActivity;
import brameTra.rptManger.model.JobLog;

final class JobLogItemClickListener implements AdapterView.OnItemClickListener {

	final JobLogDetailListActivity activity;

	JobLogItemClickListener(JobLogDetailListActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Subtracting one maps list position 1 to the first log, as position 0 is not a log row.
		JobLog jobLog = this.activity.jobLogs.get(position-1);
		// Remembers the tapped log's id on the detail screen before the track screen opens.
		this.activity.selectedLogId = jobLog.id;

		Bundle bundle=new Bundle();
		bundle.putString("time_from", jobLog.receiveBsTime);
		bundle.putString("time_to", jobLog.receiveUnloadingTime);
		bundle.putInt("is_query_by_time", 1);
		bundle.putInt("car_id", jobLog.carId);
		bundle.putString("carNum", jobLog.carNum);

		activity.startActivity(CarTrackLogActivity.class,bundle);
	}
}
