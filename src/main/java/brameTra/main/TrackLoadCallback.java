/*
 * Handles a loaded car track. It makes the track the selected car, zooms the map to level 18,
 * turns following on, centres on the car's last logged position and refreshes the popup. A null
 * value is ignored and the previous selection stays.
 */
package brameTra.main;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import brameTra.carManger.model.CarTrack;
import brameTra.callback.ValueCallback;

final class TrackLoadCallback implements ValueCallback {
  final CarMonitorFragment owner;

  TrackLoadCallback(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(Object value) {
    if (value == null){
      return;
    }
    MapStatusUpdate zoomUpdate = MapStatusUpdateFactory.zoomTo(18.0F);
    this.owner.selectedCar = ((CarTrack) value);
    // The zoom is animated, while the recentring below takes effect at once.
    this.owner.map.animateMapStatus(zoomUpdate);

    this.owner.followSelected = true;
    LatLng latLng = new LatLng(this.owner.selectedCar.carLbsLog.lat, this.owner.selectedCar.carLbsLog.lng);
    this.owner.map.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    this.owner.updatePopupInfo();
  }
}
