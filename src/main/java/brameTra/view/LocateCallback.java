/*
 * Handles the device location fix requested when the screen opens without usable coordinates,
 * zooming for the current range and placing the selected point at the fix.
 */
package brameTra.view;

import com.baidu.BaiduInfo;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

import brameTra.callback.LocationCallback;

final class LocateCallback implements LocationCallback {

   final LocationSelectActivity activity;

   LocateCallback(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLocation(final BaiduInfo locInfo) {
      // Same zoom rule as elsewhere: range 50 gives 17.9 and range 500 gives 17.0.
      MapStatusUpdate zoomLevel = MapStatusUpdateFactory.zoomTo((float) (18d - (0.002d * this.activity.range)));
      this.activity.mBaiduMap.animateMapStatus(zoomLevel);
      this.activity.moveToLocation(locInfo.getLat(), locInfo.getLng(), true);
   }
}
