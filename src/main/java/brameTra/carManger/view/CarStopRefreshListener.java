/*
 * On refresh, sets CarStopLogActivity back to page 1 before asking its presenter to reload stops
 * with the refresh action type.
 */
package brameTra.carManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class CarStopRefreshListener implements AutoListView.RefreshListener {
  final CarStopLogActivity activity;
  CarStopRefreshListener(CarStopLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    activity.page = 1;
    activity.presenter.loadStops(ALVActionType.onRefresh);
  }
}
