package brameTra.expendMange.presenter;

import brameTra.callback.ObjectCallback;

/**
 * Hides loading before showing either the error or the server message; success closes the form.
 */
final class InsertCallback implements ObjectCallback {
	
	final ExpendPresenter presenter;
	
	InsertCallback(ExpendPresenter presenter) {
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
