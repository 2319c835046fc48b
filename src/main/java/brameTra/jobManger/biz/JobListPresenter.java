package brameTra.jobManger.biz;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enums.ALVActionType;
import brameTra.jobManger.model.Job;
import brameTra.jobManger.view.JobListView;

public final class JobListPresenter extends BaseDataLoader<Job> {

	JobListView view;

	public JobListPresenter(JobListView view) {
		this.view = view;
		// job/list has no page: rows merge by id, so a load-more does not repeat them
		path = "id";
	}

	/**
	 * Requests send isShowAll as the is_show_all flag. The view's current list and the action type
	 * are passed to the loader.
	 */
	public final void loadJobs(ALVActionType type,int isShowAll){
		 ApiRequest request = ApiRequests.listJobs(isShowAll);
		 loadPagedList(request, type, view.getJobLocations(), new JobListCallback(this));
	}
}
