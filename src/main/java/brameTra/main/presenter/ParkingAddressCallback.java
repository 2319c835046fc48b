/*
 * Second step of loading the parking place. It takes the address text from reverse geocoding and
 * gives it to the view, along with the company's stored parking coordinates and gpsRange.
 */
package brameTra.main.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.main.model.Company;

final class ParkingAddressCallback implements ObjectCallback {
  final ParkingLoadCallback parent;
  final Company company;

  ParkingAddressCallback(ParkingLoadCallback parent, Company company) {
    this.parent = parent;
    this.company = company;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    // The view receives the company's original coordinates, not the converted ones used for
    // geocoding.
    parent.presenter.view.setCarParking(obj.toString(), company.carParkingLat, company.carParkingLng, company.gpsRange);
  }

  @Override
  public final void onError(String msg) {
  }
}
