/*
 * On refresh, sets MonthGasListActivity's page back to 1 before asking MonthGasPresenter to reload
 * with ALVActionType.onRefresh, so the reload starts from the first page.
 */
package brameTra.expendMange.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class MonthGasRefreshListener implements AutoListView.RefreshListener
{
    final MonthGasListActivity activity;

    MonthGasRefreshListener(MonthGasListActivity activity)
    {
        this.activity =activity;
    }

    @Override
    public final void onRefresh() {
        activity.page = 1;
        activity.presenter.load(ALVActionType.onRefresh);
    }
}
