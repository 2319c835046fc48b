/*
 * Receives the job picked for an existing log and sends an update that sets the log's job id and
 * price to that job's values.
 */
package brameTra.rptManger.adapter;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.callback.ValueCallback;
import brameTra.jobManger.model.Job;

final class JobSelectCallback implements ValueCallback {
    final JobLogClickListener listener;
    final int logId;

    JobSelectCallback(JobLogClickListener listener, int logId) {
        this.listener = listener;
        this.logId = logId;
    }

    @Override
    public void onResult(Object data) {
        // Null means no job was picked, so no request is sent and the log stays unchanged.
        if (data == null) {
            return;
        }
        Job job = (Job) data;
        ApiRequest request = ApiRequests.updateJobLog(logId, job.id, job.price);
        listener.adapter.presenter.loadRaw(request, new JobUpdateCallback(this));
    }
}
