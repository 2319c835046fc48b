/*
 * Load-more hook for the company AutoListView. It asks the presenter for a refresh of type onload
 * and leaves page unchanged.
 */
package brameTra.user.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class CompanyLoadListener implements AutoListView.OnLoadListener{

	final CompanyListActivity activity;
	
	CompanyLoadListener(CompanyListActivity activity){
		this.activity = activity;
	}
	

	@Override
	public final void onLoad() {
		activity.presenter.refresh(ALVActionType.onload);
	}

}
