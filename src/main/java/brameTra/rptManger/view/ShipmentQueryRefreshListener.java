/*
 * On pull-to-refresh, sets the shipment query screen back to page 1 and then has its presenter
 * refresh with the refresh action type.
 */
package brameTra.rptManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class ShipmentQueryRefreshListener implements AutoListView.RefreshListener {

	final ShipmentQueryListActivity activity;

	ShipmentQueryRefreshListener(final ShipmentQueryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		this.activity.page = 1;
		this.activity.presenter.refresh(ALVActionType.onRefresh);
	}
}
