/*
 * Applies a picked job to JobRecordActivity: the job id for save, the bs name as from and the
 * unloading site as to. Once a job is chosen it clears the select hint, and a null result keeps
 * the current choice.
 */
package brameTra.jobManger.view;

import brameTra.callback.ValueCallback;
import brameTra.jobManger.model.Job;

final class JobSelectCallback implements ValueCallback{

	final JobRecordActivity activity;
	JobSelectCallback(JobRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onResult(Object value) {
		 if(value!=null){
             Job job = (Job) value;
             activity.setJobId(job.id);
             activity.setFrom(job.bsName);
             activity.setTo(job.unloadingSite);
             activity.selectView.setHint("");
         }	
	}

}
