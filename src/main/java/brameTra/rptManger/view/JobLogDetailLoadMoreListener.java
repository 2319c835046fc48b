/*
 * When the list asks for more rows, has the job log detail presenter refresh with the load action.
 * The page is left as it is, unlike the refresh listener, which resets it.
 */
package brameTra.rptManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class JobLogDetailLoadMoreListener implements AutoListView.OnLoadListener {

	final JobLogDetailListActivity activity;

	JobLogDetailLoadMoreListener(final JobLogDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoad() {
		activity.presenter.refresh(ALVActionType.onload);
	}
}
