/*
 * On pull-to-refresh, sets CarSelectActivity back to page 1 and asks its presenter to reload stats
 * with the refresh action type.
 */
package brameTra.carManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class CarSelectRefreshListener implements AutoListView.RefreshListener {
  final CarSelectActivity activity;
  CarSelectRefreshListener(CarSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    activity.page = 1;
    activity.presenter.loadStats(ALVActionType.onRefresh,0);
  }
}
