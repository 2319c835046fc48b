package brameTra.expendMange.presenter;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enums.ALVActionType;
import brameTra.expendMange.model.MonthGas;
import brameTra.expendMange.view.MonthGasListView;

/**
 * Loads gas usage for the month the view currently selects.
 */
public final class MonthGasPresenter extends BaseDataLoader<MonthGas> {

	MonthGasListView view;

	public MonthGasPresenter(MonthGasListView view) {
		this.view = view;
		// No page is sent: rows merge by carId, so a load-more does not repeat them
		path = "carId";
	}
	
	public final void load(ALVActionType type) {
		// The month is read from the view on every load.
		ApiRequest req = ApiRequests.getMonthGasRate(view.getMonth());
		loadPagedList(req, type, view.getJobLocations(), new MonthGasListCallback(this));
	}
}
