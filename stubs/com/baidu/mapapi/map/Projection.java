// Stand-in for the Baidu map SDK's Projection: Web-Mercator pixels around the map's centre
// (256 px world at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    static double worldX(double lng) {
        return (lng + 180) / 360 * 256;
    }

    static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
    }

    public Point toScreenLocation(LatLng p) {
        double scale = Math.pow(2, status.zoom);
        return new Point((int) Math.round(width / 2.0 + (worldX(p.longitude) - worldX(status.target.longitude)) * scale),
                (int) Math.round(height / 2.0 + (worldY(p.latitude) - worldY(status.target.latitude)) * scale));
    }

    public LatLng fromScreenLocation(Point p) {
        double scale = Math.pow(2, status.zoom);
        double x = worldX(status.target.longitude) + (p.x - width / 2.0) / scale;
        double y = worldY(status.target.latitude) + (p.y - height / 2.0) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / 256))));
        return new LatLng(lat, x / 256 * 360 - 180);
    }
}
