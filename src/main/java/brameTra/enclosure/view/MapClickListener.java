/*
 * Moves the activity's location to wherever the map is tapped, passing false as the third
 * argument; taps on points of interest are not handled and return false.
 */
package brameTra.enclosure.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

final class MapClickListener implements BaiduMap.OnMapClickListener {

	final EnclosureDetialActivity activity;

	MapClickListener(EnclosureDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		activity.moveToLocation(latLng.latitude, latLng.longitude, false);
	}
}
