package brameTra.bsManger.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * 鼠标点击地图
 */
final class PointSelectMapClickListener implements BaiduMap.OnMapClickListener {
    final PointSelectActivity activity;

    PointSelectMapClickListener(PointSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMapPoiClick(MapPoi mappoi) {
        // POI taps are not handled here.
        return false;
    }

    @Override
    public final void onMapClick(LatLng latlng) {
        // Plain map taps go to PointSelectActivity.handleMapClick with the tapped point.
        PointSelectActivity.handleMapClick(this.activity, latlng);
    }
}
