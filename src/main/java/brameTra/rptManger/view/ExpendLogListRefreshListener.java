/*
 * On pull-to-refresh, sets the expense log screen back to page 1 and then has its presenter
 * refresh with the refresh action type.
 */
package brameTra.rptManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class ExpendLogListRefreshListener implements AutoListView.RefreshListener {

	final ExpendLogListActivity activity;

	ExpendLogListRefreshListener(final ExpendLogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		this.activity.page = 1;
		this.activity.presenter.refresh(ALVActionType.onRefresh);
	}
}
