/*
 * Opens the location popup for a tapped job-location marker: the marker's title is parsed back
 * into a BaiduMark, and its postion picks the JobLocation to show.
 */
package brameTra.enclosure.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

import brameTra.carManger.model.BaiduMark;
import brameTra.carManger.model.JobLocation;
import brameTra.carManger.marker.MarkerBitmaps;

/**
 * Marker titles carry JSON that MarkerBitmaps turns back into a BaiduMark.
 */
final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final EnclosureDetialActivity activity;

	MarkerClickListener(EnclosureDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		String json = marker.getTitle();
		// Markers with a null or empty title carry no mark, so the click is left unhandled.
		if (json == null || json.equals("")) {
			return false;
		}
		BaiduMark mark = MarkerBitmaps.fromMarkJson(json);
		if (mark == null) {
			return false;
		}
		int position = mark.postion;
		// Only type 2 is handled; position indexes activity.jobLocations.
		switch (mark.type) {
		case 2:
			JobLocation location = activity.jobLocations.get(position);
			EnclosureDetialActivity.showLocationPopup(activity, activity.titleView, location);
			break;
		default:
			break;
		}
		// Every path returns false, including after the popup has been shown.
		return false;
	}
}
