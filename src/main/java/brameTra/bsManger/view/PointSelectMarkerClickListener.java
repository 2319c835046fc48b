package brameTra.bsManger.view;

import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

/**
 * 鼠标点击标志事件
 */
final class PointSelectMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final PointSelectActivity activity;

    PointSelectMarkerClickListener(PointSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Only the selected marker shows its position. Taps on other markers are ignored.
        if (marker == this.activity.selectedMarker) {
            LatLng location = marker.getPosition();
            Toast.makeText(this.activity, location.toString(), Toast.LENGTH_SHORT)
                    .show();
        }
        // This returns false whichever marker was tapped.
        return false;
    }
}
