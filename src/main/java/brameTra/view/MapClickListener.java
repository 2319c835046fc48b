/*
 * Moves the selected point to wherever the map is tapped, leaving the view where it is; registered
 * only outside view-only mode.
 */
package brameTra.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

final class MapClickListener implements BaiduMap.OnMapClickListener {
   final LocationSelectActivity activity;

   MapClickListener(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onMapPoiClick(MapPoi mapPoi) {
      // Taps on map POIs are not handled here.
      return false;
   }

   @Override
   public final void onMapClick(LatLng latlng) {
      this.activity.moveToLocation(latlng.latitude, latlng.longitude, false);
   }
}
