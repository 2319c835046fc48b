package brameTra.bsManger.view;

import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * 鼠标拖拽标志事件
 */
final class PointSelectMarkerDragListener implements BaiduMap.OnMarkerDragListener {
    final PointSelectActivity activity;

    PointSelectMarkerDragListener(PointSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the end of a drag matters; the start and mid-drag moves are ignored.
     */
    @Override
    public final void onMarkerDragStart(Marker marker) {
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        Toast.makeText(
                this.activity,
                "拖拽结束，新位置：" + marker.getPosition().latitude + ", "
                        + marker.getPosition().longitude,
                Toast.LENGTH_LONG).show();

        // The final marker position is stored after the toast has shown it.
        PointSelectActivity.updateLocation(this.activity, marker.getPosition());
    }

    @Override
    public final void onMarkerDrag(Marker marker) {
    }
}
