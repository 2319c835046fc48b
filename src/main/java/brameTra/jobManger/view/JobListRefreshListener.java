/*
 * Pull-to-refresh handler for JobListActivity: it resets page to 1, then reloads with the
 * onRefresh action and the activity's isShowAll.
 */
package brameTra.jobManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class JobListRefreshListener implements AutoListView.RefreshListener {

	final JobListActivity activity;
	JobListRefreshListener(JobListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh() {
		activity.page = 1;
		activity.presenter.loadJobs(ALVActionType.onRefresh,activity.isShowAll);
	}

}
