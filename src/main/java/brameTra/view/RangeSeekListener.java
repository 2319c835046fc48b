/*
 * Turns slider moves into a new radius, rezooms the map, and redraws the point around the stored
 * center, which also starts a new reverse geocode.
 */
package brameTra.view;

import android.widget.SeekBar;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

final class RangeSeekListener implements SeekBar.OnSeekBarChangeListener {
   final LocationSelectActivity activity;

   RangeSeekListener(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
      // Progress 0..90 maps to 50..500 meters in steps of 5; progress 10 gives 100.
      this.activity.range = (seekBar.getProgress() + 10) * 5;
      if (this.activity.range == 0) {
         this.activity.range = 50;
      }
      // Zoom is 18 - 0.002 * range: 100 gives 17.8 and 500 gives 17.0.
      MapStatusUpdate zoomLevel = MapStatusUpdateFactory.zoomTo((float) (18d - (0.002d * this.activity.range)));
      this.activity.mBaiduMap.animateMapStatus(zoomLevel);
      this.activity.moveToLocation(this.activity.centerLat, this.activity.centerLng, true);
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
