package brameTra.expendMange.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.expendMange.model.Expend;

/**
 * On success hides loading and fills the form with the loaded description.
 */
final class QueryCallback implements ObjectCallback {
	
	final ExpendPresenter presenter;
	
	QueryCallback(ExpendPresenter presenter) {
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
		presenter.view.setExpendDesc(((Expend) data).expendDesc);
	}
}
