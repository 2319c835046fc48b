package brameTra.jobManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class JobLoadMoreListener implements AutoListView.OnLoadListener {
	final JobListActivity activity;
	
	JobLoadMoreListener(JobListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoad() {
		// Sends isShowAll, not the page counter. The onload action type marks this as a load-more.
		activity.presenter.loadJobs(ALVActionType.onload,activity.isShowAll);
	}

}
