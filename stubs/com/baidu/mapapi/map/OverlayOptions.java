// Stand-in for the Baidu map SDK's OverlayOptions: what the code asks to be put on the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class OverlayOptions {
    int zIndex;

    Overlay newOverlay() {
        return new Overlay(this);
    }

    abstract void draw(Canvas canvas, Projection projection, float zoom, Paint paint);

    static float metresToPixels(double metres, double lat, float zoom) {
        return (float) (metres / (156543.034 * Math.cos(Math.toRadians(lat)) / Math.pow(2, zoom)));
    }
}
