// Stand-in for the Baidu map SDK's MapStatusUpdate: a camera change applied to the current status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int width, height;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    MapStatus apply(MapStatus s, int viewWidth, int viewHeight) {
        if (bounds == null) {
            return new MapStatus(target != null ? target : s.target, Float.isNaN(zoom) ? s.zoom : zoom);
        }
        // the largest zoom at which the box fits the given (or the view's) size
        int w = width > 0 ? width : Math.max(viewWidth, 256), h = height > 0 ? height : Math.max(viewHeight, 256);
        double spanX = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
        double spanY = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
        double fit = Math.min(w / Math.max(spanX, 1e-9), h / Math.max(spanY, 1e-9));
        return new MapStatus(bounds.getCenter(), (float) Math.floor(Math.log(fit) / Math.log(2)));
    }
}
