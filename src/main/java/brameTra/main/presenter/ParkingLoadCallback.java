/*
 * First step of loading the parking place. It converts the company's parking coordinates with
 * Utils.gpsConverter and asks Baidu reverse geocoding for an address. The Company is carried along
 * to ParkingAddressCallback. A failed load or a failed geocode leaves the view untouched.
 */
package brameTra.main.presenter;

import com.baidu.Utils;
import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.model.LatLng;

import brameTra.callback.ObjectCallback;
import brameTra.main.model.Company;

final class ParkingLoadCallback implements ObjectCallback {
  final CompanyPresenter presenter;

  ParkingLoadCallback(CompanyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    Company company = (Company) obj;
    // Resolve the parking coordinates (stored as GPS, like every point) into an address
    BaiduGeoCode.reverseGeoCode(Utils.gpsConverter(new LatLng(company.carParkingLat, company.carParkingLng)), new ParkingAddressCallback(this, company));
  }

  @Override
  public final void onError(String msg) {
  }
}
