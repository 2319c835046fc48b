/*
 * Pull-to-refresh hook for the company list.
 */
package brameTra.user.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class CompanyRefreshListener implements AutoListView.RefreshListener{

	final CompanyListActivity activity;
	
	CompanyRefreshListener(CompanyListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		// Page goes back to 1 before the presenter runs, so the refresh starts from the first
		// page.
		activity.page = 1;
		activity.presenter.refresh(ALVActionType.onRefresh);
	}

}
