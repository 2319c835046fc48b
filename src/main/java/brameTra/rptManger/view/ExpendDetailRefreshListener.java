/*
 * On pull-to-refresh, sets the expense detail screen back to page 1 and then asks its presenter to
 * load with the refresh action type.
 */
package brameTra.rptManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class ExpendDetailRefreshListener implements AutoListView.RefreshListener {

	final ExpendDetailListActivity activity;

	ExpendDetailRefreshListener(final ExpendDetailListActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onRefresh() {
		this.activity.page = 1;
		this.activity.presenter.loadList(ALVActionType.onRefresh);
	}
}
