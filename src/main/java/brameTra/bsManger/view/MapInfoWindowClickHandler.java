package brameTra.bsManger.view;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

/**
 * Holds the point given when the info window was built. A click selects that point first, then
 * hides the window.
 */
final class MapInfoWindowClickHandler implements InfoWindow.OnInfoWindowClickListener {
    final PointSelectActivity activity;
    final LatLng point;

    MapInfoWindowClickHandler(PointSelectActivity paramPointSelectActivity, LatLng paramLatLng) {
      this.activity = paramPointSelectActivity;
      this.point = paramLatLng;
    }

    @Override
    public final void onInfoWindowClick() {
      PointSelectActivity.selectPoint(this.activity, this.point);
      this.activity.baiduMap.hideInfoWindow();
    }
  }
