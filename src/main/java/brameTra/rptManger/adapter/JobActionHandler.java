/*
 * Handles the two actions from a job log row's dialog. onStart opens job selection, and the chosen
 * job updates the log. onFinish deletes the log. Both read the row through the position stored in
 * the listener.
 */
package brameTra.rptManger.adapter;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseApp;
import brameTra.callback.ActionListener;
import brameTra.jobManger.view.JobSelectActivity;
import brameTra.rptManger.model.JobLog;

final class JobActionHandler implements ActionListener {
    final JobLogClickListener listener;

    JobActionHandler(JobLogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        JobLog log = (JobLog) listener.adapter.getItem(listener.position);

        // The log id is captured now, so the selection result later updates this same log.
        BaseApp.startActivityWithCallback(JobSelectActivity.class, listener.adapter.context, new JobSelectCallback(listener, log.id));
    }

    @Override
    public void onFinish() {
        JobLog log = (JobLog) listener.adapter.getItem(listener.position);
        ApiRequest request = ApiRequests.deleteJobLog(log.id);
        listener.adapter.presenter.loadRaw(request, new JobDeleteCallback(listener));
    }
}
