/*
 * Any touch on the map clears the fragment's followSelected flag. TrackLoadCallback sets it back
 * to true when it centres on a loaded track.
 */
package brameTra.main;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;

final class MapTouchListener implements BaiduMap.OnMapTouchListener {
  final CarMonitorFragment owner;

  MapTouchListener(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onTouch(MotionEvent event) {
    this.owner.followSelected = false;
  }
}
