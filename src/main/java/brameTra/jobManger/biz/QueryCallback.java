/*
 * Fills the job edit screen from a loaded job. On success it removes the progress dialog and
 * copies every Job field except price into the view; on error it removes the dialog and toasts the
 * message.
 */
package brameTra.jobManger.biz;

import brameTra.callback.ObjectCallback;
import brameTra.jobManger.model.Job;

final class QueryCallback implements ObjectCallback {

	final JobPresenter presenter;

	QueryCallback(JobPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onSuccess(String msg, Object obj) {
		presenter.view.clear();
		Job job = (Job) obj;
		// Storing the id here makes a later save take the update path in JobPresenter.
		presenter.view.setId(job.id);
		presenter.view.setBsId(job.bsId);
		presenter.view.setBsName(job.bsName);
		presenter.view.setUnloadingSiteId(job.unloadingSiteId);
		presenter.view.setUnloadingSite(job.unloadingSite);
		presenter.view.setDescription(job.description);
		presenter.view.setStatus(job.status);

	}

	@Override
	public final void onError(String msg) {
		presenter.view.clear();
		presenter.view.showError(msg);
	}

}
