package brameTra.expendMange.presenter;

import brameTra.callback.ObjectCallback;

/**
 * On success only hides loading; the loaded data is not passed on.
 */
final class QueryCallback implements ObjectCallback {
	
	final ExpendPresenter presenter;
	
	QueryCallback(ExpendPresenter presenter) {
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
	}
}
