/*
 * On refresh, sets ExpendListActivity's page back to 1 before asking ExpendListPresenter to reload
 * with ALVActionType.onRefresh, so the reset is already in place when load runs.
 */
package brameTra.expendMange.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class ExpendListRefreshListener implements AutoListView.RefreshListener
{
    final ExpendListActivity activity;

    ExpendListRefreshListener(ExpendListActivity activity)
    {
        this.activity =activity;
    }

    @Override
    public final void onRefresh() {
        activity.page = 1;
        activity.presenter.load(ALVActionType.onRefresh);
    }
}
