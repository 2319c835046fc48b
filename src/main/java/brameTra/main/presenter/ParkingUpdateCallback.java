/*
 * Finishes CompanyPresenter.updateParking. It hides the loading message, shows the server's
 * message and then reloads the parking data, on success and on error alike, so the view shows the
 * values the server returns.
 */
package brameTra.main.presenter;

import brameTra.callback.ObjectCallback;

final class ParkingUpdateCallback implements ObjectCallback {
  final CompanyPresenter presenter;

  ParkingUpdateCallback(CompanyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    presenter.view.hideLoading();
    presenter.view.showToast(msg);
    presenter.loadParking();
  }

  @Override
  public final void onError(String msg) {
    presenter.view.hideLoading();
    presenter.view.showToast(msg);
    presenter.loadParking();
  }
}
