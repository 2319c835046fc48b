/*
 * On pull-to-refresh, sets the job log fragment back to page 1 and has its presenter refresh with
 * the refresh action type.
 */
package brameTra.rptManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class JobLogFragmentRefreshListener implements AutoListView.RefreshListener {

	final JobLogFragment fragment;

	JobLogFragmentRefreshListener(final JobLogFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onRefresh() {
		this.fragment.page = 1;
		this.fragment.presenter.refresh(ALVActionType.onRefresh);
	}
}
