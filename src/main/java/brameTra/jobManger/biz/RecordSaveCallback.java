/*
 * Ends a job log save. Both outcomes remove the progress dialog and toast the message, and only
 * success closes the record screen, so after an error the chosen car, job and date stay in place.
 */
package brameTra.jobManger.biz;

import brameTra.callback.ObjectCallback;

final class RecordSaveCallback implements ObjectCallback {

	final JobRecordPresenter presenter;
	RecordSaveCallback(JobRecordPresenter presenter){
		this.presenter = presenter;
	}
	@Override
	public final void onSuccess(String msg, Object obj) {
		presenter.view.clear();
		presenter.view.showError(msg);
		presenter.view.close();
	}

	@Override
	public final void onError(String msg) {
		presenter.view.clear();
		presenter.view.showError(msg);
	}

}
