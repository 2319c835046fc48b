/*
 * Handles a list refresh by setting the activity's page back to 1 and asking the presenter to
 * reload stats for the current listType as an onRefresh action.
 */
package brameTra.carManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class CarListRefreshListener implements AutoListView.RefreshListener
{
    final CarListActivity activity;

    CarListRefreshListener(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.page = 1;
        activity.presenter.loadStats(ALVActionType.onRefresh, activity.listType);
    }
}
