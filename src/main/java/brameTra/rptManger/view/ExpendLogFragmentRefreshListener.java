/*
 * On pull-to-refresh, sets the expense log fragment back to page 1 and has its presenter load with
 * the refresh action, unlike reload, which keeps the page.
 */
package brameTra.rptManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class ExpendLogFragmentRefreshListener implements AutoListView.RefreshListener {

	final ExpendLogFragment fragment;

	ExpendLogFragmentRefreshListener(final ExpendLogFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onRefresh() {
		this.fragment.page = 1;
		this.fragment.presenter.loadList(ALVActionType.onRefresh);
	}
}
