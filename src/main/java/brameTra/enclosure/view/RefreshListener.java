/*
 * Refresh handler that resets the activity's page to 1 and reloads the first page of fence cars
 * into activity.cars.
 */
package brameTra.enclosure.view;

import brameTra.widget.AutoListView;

final class RefreshListener implements AutoListView.RefreshListener {

	final MySelectCarActivity activity;
	
	RefreshListener(MySelectCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.presenter.loadFenceCars(activity.cars, activity.page, activity.pageSize, activity.fenceId);
	}
}
