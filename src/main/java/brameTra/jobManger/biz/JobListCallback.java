/*
 * Carries list-load results from JobListPresenter back into a JobListView. A page result marks
 * loading done with its end mark, swaps in the new list, refreshes the adapter and moves the page
 * counter on. onLoaded does the same without the counter step, and completion or error only reset
 * the list status to not loading with end mark 0.
 */
package brameTra.jobManger.biz;

import java.util.List;

import brameTra.callback.ListCallback;
import brameTra.jobManger.model.Job;

final class JobListCallback implements ListCallback {

	final JobListPresenter presenter;
	JobListCallback(JobListPresenter presenter){
		this.presenter = presenter;
	}
	@Override
	public final <T> void onPage(List<T> list, int endMark, Object msg) {
		presenter.view.updateStatus(true, endMark);
    	presenter.view.setJobLocations((List<Job>) list);
   	 	// In both list activities showLoading calls notifyDataSetChanged and hideLoading does
   	 	// page++, so each page result raises page by one.
   	 	presenter.view.showLoading();
   	 	presenter.view.hideLoading();
	}

	@Override
	public final <T> void onDone() {
		presenter.view.updateStatus(false, 0);  
	}

	@Override
	public final void onError(String msg) {
		presenter.view.updateStatus(false, 0);  
	}

	@Override
	public final <T> void onLoaded(List<T> dataList, Object msg) {
		presenter.view.setJobLocations((List<Job>) dataList);
	 	presenter.view.showLoading();
	}

}
