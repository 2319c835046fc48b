/*
 * Runs the single-job actions of the edit screen: save builds an add or an update request from the
 * view's fields, load fetches one job by id, and delete removes it. Each action first shows a
 * progress message through the view, and the callback it passes removes that message with clear()
 * when the reply arrives.
 */
package brameTra.jobManger.biz;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.jobManger.model.Job;
import brameTra.jobManger.view.JobView;

public final class JobPresenter extends BaseDataLoader<Job> {

	JobView view;

	public JobPresenter(JobView view) {
		this.view = view;
	}
	
	/**
	 * Example: a screen opened from the add button has no id extra, keeps id 0 and adds; once
	 * QueryCallback has called setId with a loaded id, the update branch runs.
	 */
	public final void save(){
		ApiRequest request = null;
		// id 0 means a new job, otherwise the existing one is updated
		if(view.getId()==0){
			request = ApiRequests.addJob(view.getBsId(),view.getUnloadingSiteId(),view.getDescription(),view.getStatus());
			view.showMessage("正在新增...");
			loadRaw(request,new SaveCallback(this));
		}
		else{
			view.showMessage("正在更新...");
			request = ApiRequests.updateJob(view.getId(), view.getBsId(), view.getUnloadingSiteId(),view.getDescription(),view.getStatus());
			loadRaw(request,new UpdateCallback(this));
		}
	}
	
	public final void load(){
		ApiRequest request = ApiRequests.getJobDetail(view.getId());
		 view.showMessage("正在查询...");
		 loadObject(request,new QueryCallback(this));  
	}

	public final void delete(){
		ApiRequest request = ApiRequests.deleteJob(view.getId());
		view.showMessage("正在删除...");	
		loadRaw(request,new DeleteCallback(this));  
	}
}
