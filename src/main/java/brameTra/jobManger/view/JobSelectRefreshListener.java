/*
 * Turns a pull-to-refresh on the job list into an onRefresh load, keeping the activity's isShowAll
 * filter.
 */
package brameTra.jobManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class JobSelectRefreshListener implements AutoListView.RefreshListener {

	final JobSelectActivity activity;
	JobSelectRefreshListener(JobSelectActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.presenter.loadJobs(ALVActionType.onRefresh, activity.isShowAll);
	}

}
