/*
 * Handles the delete reply for JobPresenter. Success and error both remove the progress dialog
 * shown by delete() and toast the server message, and neither one closes the edit screen.
 */
package brameTra.jobManger.biz;

import brameTra.callback.ObjectCallback;

final class DeleteCallback implements ObjectCallback {
	final JobPresenter presenter;

	DeleteCallback(JobPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onSuccess(String msg, Object obj) {
		presenter.view.clear();
		presenter.view.showError(msg);
	}

	@Override
	public final void onError(String msg) {
		presenter.view.clear();
		presenter.view.showError(msg);
	}

}
