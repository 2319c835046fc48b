// Stand-in for the Baidu map SDK's MarkerOptions: an icon at a point, anchored at its bottom centre.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { grow }

    BitmapDescriptor icon;
    LatLng position;
    String title;
    float anchorX = 0.5f, anchorY = 1f;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Ignored in this stub, so a marker can never be dragged; the SDK lets the user drag a
     * draggable marker.
     */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    /**
     * Ignored here; the SDK lays a flat marker on the map plane.
     */
    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public MarkerOptions anchor(float x, float y) {
        anchorX = x;
        anchorY = y;
        return this;
    }

    /**
     * Ignored here, so no marker grows into view; the SDK plays the grow animation as the marker
     * is added.
     */
    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Marker(this);
    }

    /** Where the icon lies on the screen. */
    Rect bounds(Projection projection) {
        Bitmap b = icon.getBitmap();
        Point p = projection.toScreenLocation(position);
        int left = p.x - Math.round(anchorX * b.getWidth()), top = p.y - Math.round(anchorY * b.getHeight());
        return new Rect(left, top, left + b.getWidth(), top + b.getHeight());
    }

    @Override
    void draw(Canvas canvas, Projection projection, float zoom, Paint paint) {
        Rect r = bounds(projection);
        canvas.drawBitmap(icon.getBitmap(), r.left, r.top, null);
    }
}
