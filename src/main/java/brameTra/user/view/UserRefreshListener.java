/*
 * Pull-to-refresh hook for the user list.
 */
package brameTra.user.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class UserRefreshListener implements AutoListView.RefreshListener{

	final UserListActivity activity;
	
	UserRefreshListener(UserListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		// Resetting page to 1 first makes getPage report the first page to the presenter.
		activity.page = 1;
		activity.presenter.refresh(ALVActionType.onRefresh);
	}

}
