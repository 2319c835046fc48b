// Stand-in for the gviewer video renderer. a(device, account, channel) picks the stream, a() opens
// it on the directory server NetClient holds, c() takes the next frame (here: counts it and
// redraws) and b() closes it. It draws the stream's name, server and frame count; no real video.
package com.gviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    String device, channel, server;
    volatile int frames;
    volatile boolean open;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        setBackgroundColor(Color.BLACK);
    }

    public void a(String device, String account, String channel) {
        this.device = device;
        this.channel = channel;
    }

    public void a() {
        server = NetClient.dirServer + ":" + NetClient.dirPort;
        open = true;
    }

    public void b() {
        open = false;
    }

    public void c() {
        if (open) {
            frames++;
            postInvalidate();
        }
    }

    @Override
    public CharSequence getContentDescription() {
        return device + " " + channel + " @ " + server + (open ? " 播放中 " : " 已停止 ") + frames;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(String.valueOf(getContentDescription()), 20, 60, paint);
    }
}
