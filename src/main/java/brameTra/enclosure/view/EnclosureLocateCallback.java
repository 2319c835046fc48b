/*
 * Receives the device location when a detail screen opens without a point, zooms to suit the
 * current range and places the fence marker there.
 */
package brameTra.enclosure.view;

import com.baidu.BaiduInfo;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

import brameTra.callback.LocationCallback;

final class EnclosureLocateCallback implements LocationCallback {

    final EnclosureDetialActivity activity;

    EnclosureLocateCallback(EnclosureDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocation(BaiduInfo info) {
        // The same table as in initEvents, fallback 18 included. The bands must stay in step with
        // that copy.
        float zoomLevel = 18;
        if (activity.range >= 200 && activity.range < 380) {
            zoomLevel = 18;
        } else if (activity.range >= 380 && activity.range < 560) {
            zoomLevel = 17.5f;
        } else if (activity.range >= 560 && activity.range < 740) {
            zoomLevel = 17;
        } else if (activity.range >= 740 && activity.range < 920) {
            zoomLevel = 16.5f;
        } else if (activity.range >= 920 && activity.range < 1100) {
            zoomLevel = 16;
        } else if (activity.range >= 1100 && activity.range < 1280) {
            zoomLevel = 15.5f;
        } else if (activity.range >= 1280 && activity.range < 1460) {
            zoomLevel = 15;
        } else if (activity.range >= 1460 && activity.range < 1640) {
            zoomLevel = 14.5f;
        } else if (activity.range >= 1640 && activity.range <= 2000) {
            zoomLevel = 14;
        }
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoomLevel);
        // Zooming first and then centring through moveToLocation follows the same order as
        // initEvents.
        activity.baiduMap.animateMapStatus(mapStatusUpdate);
        // The reported position is used as map coordinates with no gpsConverter step, and the
        // wgs84 fields stay as initEvents left them.
        activity.moveToLocation(info.getLat(), info.getLng(), true);
    }
}
