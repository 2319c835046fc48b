/*
 * Turns the seek bar position into a search range and a matching map zoom, then animates the zoom
 * and re-centres on the activity's lat and lng. Only progress changes are handled; touch start and
 * stop do nothing.
 */
package brameTra.enclosure.view;

import android.widget.SeekBar;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final EnclosureDetialActivity activity;

	ZoomSeekBarListener(EnclosureDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Each progress step adds 20 to a base of 200, so progress 0 gives 200 and progress 90
		// gives 2000.
		activity.range = (seekBar.getProgress() + 10) * 20;
		if (activity.range == 0) {
			activity.range = 200;
		}
		// Zoom drops half a level for every 180 of range. For example, a range of 1000 falls in
		// the 920 to 1100 band and gets 16, while a range above 2000 keeps the default 14.
		float zoom = 14;
		if (activity.range >= 200 && activity.range < 380) {
			zoom = 18;
		} else if (activity.range >= 380 && activity.range < 560) {
			zoom = 17.5f;
		} else if (activity.range >= 560 && activity.range < 740) {
			zoom = 17;
		} else if (activity.range >= 740 && activity.range < 920) {
			zoom = 16.5f;
		} else if (activity.range >= 920 && activity.range < 1100) {
			zoom = 16;
		} else if (activity.range >= 1100 && activity.range < 1280) {
			zoom = 15.5f;
		} else if (activity.range >= 1280 && activity.range < 1460) {
			zoom = 15;
		} else if (activity.range >= 1460 && activity.range < 1640) {
			zoom = 14.5f;
		} else if (activity.range >= 1640 && activity.range <= 2000) {
			zoom = 14;
		}
		MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(zoom);
		activity.baiduMap.animateMapStatus(update);
		activity.moveToLocation(activity.lat, activity.lng, true);
	}
}
