/*
 * Passes a load-more request from the list to the presenter as an onload action for the current
 * listType, leaving the page number unchanged.
 */
package brameTra.carManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class CarListLoadMoreListener implements AutoListView.OnLoadListener
{
    final CarListActivity activity;

    CarListLoadMoreListener(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoad() {
        activity.presenter.loadStats(ALVActionType.onload, activity.listType);
    }
}
