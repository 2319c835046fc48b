/*
 * Opens JobActivity for the tapped job row. It passes id, bsId and bsName under the same keys that
 * JobActivity.initEvents reads, so a positive id there loads the job.
 */
package brameTra.jobManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import brameTra.jobManger.model.Job;

final class JobItemClickListener implements AdapterView.OnItemClickListener {
	final JobListActivity activity;
	
	JobItemClickListener(JobListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		  // the list has a header row, so positions start at 1
		  Job item = activity.jobs.get(position - 1);
          Bundle data = new Bundle();
          data.putInt("id", item.id);
          data.putInt("bsId", item.bsId);
          data.putString("bsName", item.bsName);
          activity.startActivity(JobActivity.class, data);	
	}

}
