package brameTra.expendMange.presenter;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enums.ALVActionType;
import brameTra.expendMange.model.Expend;
import brameTra.expendMange.view.ExpendListView;

/**
 * Loads the expend type list into the view's data list.
 */
public final class ExpendListPresenter extends BaseDataLoader<Expend> {

	ExpendListView view;

	public ExpendListPresenter(ExpendListView view) {
		this.view = view;
		// No page is sent: rows merge by id, so a load-more does not repeat them
		path = "id";
	}

	public final void load(ALVActionType type) {
		ApiRequest req = ApiRequests.listExpendTypes();
		// The type decides between refreshing and loading the next page.
		loadPagedList(req, type, view.getJobLocations(), new ExpendListCallback(this));
	}
}
