/*
 * Load-more hook for the user AutoListView. It asks the presenter for an onload refresh and leaves
 * page unchanged.
 */
package brameTra.user.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class UserLoadListener implements AutoListView.OnLoadListener{

	final UserListActivity activity;
	
	UserLoadListener(UserListActivity activity){
		this.activity = activity;
	}
	

	@Override
	public final void onLoad() {
		activity.presenter.refresh(ALVActionType.onload);
	}

}
