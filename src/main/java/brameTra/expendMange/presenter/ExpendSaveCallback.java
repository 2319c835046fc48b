/*
 * Finishes an expense-log save: both outcomes call clear first, then show the error or the server
 * message, and only success closes the view.
 */
package brameTra.expendMange.presenter;

import brameTra.callback.ObjectCallback;

final class ExpendSaveCallback implements ObjectCallback {
	
	final ExpendSavePresenter presenter;
	
	ExpendSaveCallback(ExpendSavePresenter presenter) {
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
