/*
 * Drives the expense-type form, showing a progress message for each request and handing the server
 * result to a callback per operation.
 */
package brameTra.expendMange.presenter;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.expendMange.model.Expend;
import brameTra.expendMange.view.ExpendActivityView;

public final class ExpendPresenter extends BaseDataLoader<Expend> {

	ExpendActivityView view;

	public ExpendPresenter(ExpendActivityView view) {
		this.view = view;
	}

	public final void save() {
		ApiRequest req;
		// An id of 0 means a new type, so it is added with only the description; any other id
		// updates that record, and each case has its own callback.
		if (view.getExpendId() == 0) {
			req = ApiRequests.addExpendType(view.getExpendDesc());
			view.showMessage("正在新增...");
			loadRaw(req, new InsertCallback(this));
		} else {
			view.showMessage("正在更新...");
			req = ApiRequests.updateExpendType(view.getExpendId(),
					view.getExpendDesc());
			loadRaw(req, new UpdateCallback(this));
		}
	}

	/**
	 * Loads the type named by the view's id, and QueryCallback then fills in its description.
	 */
	public final void query() {
		ApiRequest req = ApiRequests.getExpendTypeDetail(view.getExpendId());
		view.showMessage("正在查询...");
		loadObject(req, new QueryCallback(this));
	}
}
