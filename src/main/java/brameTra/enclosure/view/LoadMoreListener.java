/*
 * Load-more handler that advances the activity's page by one, then asks the presenter to load that
 * page of fence cars into activity.cars.
 */
package brameTra.enclosure.view;

import brameTra.widget.AutoListView;

final class LoadMoreListener implements AutoListView.OnLoadListener {

	final MySelectCarActivity activity;
	
	LoadMoreListener(MySelectCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		activity.page += 1;
		activity.presenter.loadFenceCars(activity.cars, activity.page, activity.pageSize, activity.fenceId);
	}
}
