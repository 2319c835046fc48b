// Stand-in for the Baidu map SDK's TextOptions: a text at a point.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {
    int fontColor = Color.BLACK, fontSize = 12, rotate;
    String text;
    LatLng position;
    Typeface typeface;

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions typeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = (int) rotate;
        return this;
    }

    @Override
    void draw(Canvas canvas, Projection projection, float zoom, Paint paint) {
        Point p = projection.toScreenLocation(position);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fontColor);
        paint.setTextSize(fontSize);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.rotate(rotate, p.x, p.y);
        canvas.drawText(text, p.x, p.y, paint);
        canvas.restore();
        paint.setTypeface(null);
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
