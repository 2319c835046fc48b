package brameTra.expendMange.presenter;

import brameTra.callback.ObjectCallback;

/**
 * Hides loading before showing either the error or the server message.
 */
final class InsertCallback implements ObjectCallback {
	
	final ExpendPresenter presenter;
	
	InsertCallback(ExpendPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onError(String error) {
		presenter.view.hideLoading();
		presenter.view.showMsg(error);
	}

	@Override
	public void onSuccess(String msg, Object data) {
		presenter.view.hideLoading();
		presenter.view.showMsg(msg);
	}
}
