/*
 * Asks CarStopLogActivity's presenter to load further stops with the onload action when the list
 * wants more; page is not changed here.
 */
package brameTra.carManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class CarStopLoadMoreListener implements AutoListView.OnLoadListener {
  final CarStopLogActivity activity;
  CarStopLoadMoreListener(CarStopLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoad() {
    activity.presenter.loadStops(ALVActionType.onload);
  }
}
