/*
 * Ends the update request from JobPresenter.save in the same way as the add path: the dialog is
 * removed and the message toasted either way, and the screen closes only on success.
 */
package brameTra.jobManger.biz;

import brameTra.callback.ObjectCallback;

final class UpdateCallback implements ObjectCallback {
	final JobPresenter presenter;

	UpdateCallback(JobPresenter presenter) {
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
