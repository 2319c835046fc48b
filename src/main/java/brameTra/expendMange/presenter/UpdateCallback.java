package brameTra.expendMange.presenter;

import brameTra.callback.ObjectCallback;

/**
 * Hides loading before showing either the error or the server message.
 */
final class UpdateCallback implements ObjectCallback {
	
	final ExpendPresenter presenter;
	
	UpdateCallback(ExpendPresenter presenter) {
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
