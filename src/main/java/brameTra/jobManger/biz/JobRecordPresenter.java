/*
 * Saves a job log record (car, job and date) from the record screen, after checking that a car and
 * a job were picked.
 */
package brameTra.jobManger.biz;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.jobManger.view.JobRecordView;
import brameTra.rptManger.model.JobLog;

public final class JobRecordPresenter extends BaseDataLoader<JobLog> {

	JobRecordView view;

	public JobRecordPresenter(JobRecordView view) {
		this.view = view;
	}

	public final void save(){
		// The checks run in order, so with neither a car nor a job chosen only the car prompt
		// appears; the date is sent without a check.
		if(view.getCarId()==0){
			view.showError("请选择车牌号");
			return;
		}
		else if(view.getJobId()==0){
			view.showError("请选择来源");
			return;
		}
		ApiRequest request = ApiRequests.addJobLog(view.getCarId(), view.getJobId(),view.getDate());
		view.showMessage("正在保存...");
		loadRaw(request,new RecordSaveCallback(this));
	}

}
