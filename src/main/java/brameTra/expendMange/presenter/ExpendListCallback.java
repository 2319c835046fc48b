/*
 * Relays paged Expend results to the list view. A page sets the status to true with its endMark,
 * stores the list, then calls showLoading and hideLoading; onLoaded stores the list and calls only
 * showLoading. onDone and onError both reset the status to false and 0, and the error text is
 * dropped.
 */
package brameTra.expendMange.presenter;

import java.util.List;

import brameTra.callback.ListCallback;
import brameTra.expendMange.model.Expend;

final class ExpendListCallback implements ListCallback {
	
	final ExpendListPresenter presenter;
	
	ExpendListCallback(ExpendListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public <T> void onPage(List<T> list, int endMark, Object response) {
		presenter.view.updateStatus(true, endMark);
		presenter.view.setJobLocations((List<Expend>) list);
		presenter.view.showLoading();
		presenter.view.hideLoading();
	}

	@Override
	public <T> void onDone() {
		presenter.view.updateStatus(false, 0);
	}

	@Override
	public void onError(String error) {
		presenter.view.updateStatus(false, 0);
	}

	@Override
	public <T> void onLoaded(List<T> list, Object response) {
		presenter.view.setJobLocations((List<Expend>) list);
		presenter.view.showLoading();
	}
}
