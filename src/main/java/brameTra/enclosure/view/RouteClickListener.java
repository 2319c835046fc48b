/*
 * Reads the current position and the marker's position at click time, passing latitude before
 * longitude for each, and reports the outcome through a RouteCallback toast.
 */
package brameTra.enclosure.view;

import android.view.View;

/**
 * Queries the distance from currentLatLng to the location marker's position.
 */
final class RouteClickListener implements View.OnClickListener {

	final EnclosureDetialActivity activity;

	RouteClickListener(EnclosureDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.distanceQuery.query(activity.currentLatLng.latitude,
				activity.currentLatLng.longitude,
				activity.locationMarker.getPosition().latitude,
				activity.locationMarker.getPosition().longitude,
				new RouteCallback(this));
	}
}
