package brameTra.expendMange.presenter;

import brameTra.callback.ObjectCallback;

/**
 * Hides loading before showing either the error or the server message; success closes the form.
 */
final class UpdateCallback implements ObjectCallback {
	
	final ExpendPresenter presenter;
	
	UpdateCallback(ExpendPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onError(String error) {
		presenter.view.clear();
		presenter.view.showError(error);
	}

	@Override
	public void onSuccess(String msg, Object data) {
		presenter.view.clear();
		presenter.view.showError(msg);
		presenter.view.close();
	}
}
