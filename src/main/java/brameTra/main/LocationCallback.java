/*
 * Stores each Baidu location fix as the fragment's currentLocation, which both navigation
 * listeners use as the start point.
 */
package brameTra.main;

import com.baidu.BaiduInfo;
import com.baidu.mapapi.model.LatLng;

final class LocationCallback implements brameTra.callback.LocationCallback {
  final CarMonitorFragment owner;

  LocationCallback(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onLocation(BaiduInfo location) {
    // Any exception while reading the fix is swallowed, so the previously stored location stays in
    // place.
    try {
      this.owner.currentLocation = new LatLng(location.getLat(), location.getLng());
    } catch (Exception e) {
    }
  }
}
