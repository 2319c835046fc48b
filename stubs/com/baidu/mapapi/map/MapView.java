// Stand-in for the Baidu map SDK's MapView: a plain View that draws what its BaiduMap holds on a
// blank ground (no tiles), pans on drag and passes taps and long presses to the BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only taps, long presses and one-finger drags are handled here; unlike the SDK's map, no
        // pinch or double tap changes the zoom.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.tapped((int) e.getX(), (int) e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.longPressed((int) e.getX(), (int) e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                Projection p = map.getProjection();
                map.status = new MapStatus(p.fromScreenLocation(new Point(getWidth() / 2 + (int) dx, getHeight() / 2 + (int) dy)), map.status.zoom);
                invalidate();
                return true;
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This and onPause are empty in this stub; the SDK's MapView pauses and resumes its map
     * drawing in them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.traffic ? 0xfff0f4e8 : 0xfff4f1ea);
        Projection projection = map.getProjection();
        for (Overlay o : map.overlays) {
            o.options.draw(canvas, projection, map.status.zoom, paint);
        }
    }
}
