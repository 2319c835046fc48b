/*
 * Returns the job tapped in JobSelectActivity's list and closes the picker.
 */
package brameTra.jobManger.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.jobManger.model.Job;

final class JobSelectItemClickListener implements AdapterView.OnItemClickListener {
	final JobSelectActivity activity;

	JobSelectItemClickListener(JobSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// the picker's list has no header row
		Job item = activity.jobs.get(position);
		// The result is set before finish, so it is in place when the picker closes.
		activity.setActivityResult(item);
		activity.finish();
	}

}
