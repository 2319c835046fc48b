/*
 * On refresh, sets ExpendSelectActivity's page back to 1, then asks ExpendListPresenter to reload
 * with ALVActionType.onRefresh.
 */
package brameTra.expendMange.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class ExpendSelectRefreshListener implements AutoListView.RefreshListener
{
    final ExpendSelectActivity activity;

    ExpendSelectRefreshListener(ExpendSelectActivity activity)
    {
        this.activity =activity;
    }

    @Override
    public final void onRefresh() {
        activity.page = 1;
        activity.presenter.load(ALVActionType.onRefresh);
    }
}
