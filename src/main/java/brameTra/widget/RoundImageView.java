/*
 * An ImageView that renders itself into an offscreen ARGB bitmap and then cuts each quadrant's
 * corner with a DST_OUT paint. Before each corner, viewWidth and viewHeight are set to the full
 * view size, so every arc follows the ellipse inscribed in the view's bounds, and the picture is
 * clipped to that ellipse (a circle when the view is square). The bitmap is then drawn to the real
 * canvas and recycled within the same call.
 */
package brameTra.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
	private Paint cornerPaint; // 圆角画笔
	private Paint clearPaint; // 色清空画笔

	/**
	 * The initial value of 5 is overwritten with the full width and height on each draw before any
	 * path uses it.
	 */
	private int viewWidth = 5; // 圆角效果的宽度开始为5，这样可以有效果但不明显
	private int viewHeight = 5; // 圆角效果的高度开始为5，这样可以有效果但不明显

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public RoundImageView(Context context) {
		super(context);
		initPaints();
	}

	private void initPaints() {

		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		// DST_OUT clears the destination wherever the path is filled, leaving transparent pixels;
		// the paint colour only supplies the alpha.
		cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		clearPaint = new Paint();
		clearPaint.setXfermode(null);
	}

	@Override
	public void draw(Canvas canvas) {

		{
			Bitmap bitmap = null;
			try
			{
				// createBitmap rejects a zero width or height, so before layout the bitmap stays
				// null, the drawing below throws inside its try, and that frame shows nothing.
				bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			}
			catch(Exception e)
			{}
			
			try
			{
				Canvas newCanvas = new Canvas(bitmap);
				super.draw(newCanvas);
				
				//四个角，依次为左上、右上、左下、右下
				viewWidth=getWidth();
				viewHeight=getHeight();
				Path path = new Path();
				path.moveTo(0, viewHeight);
				path.lineTo(0, 0);
				path.lineTo(viewWidth, 0);
				// The arc starts at the top centre and sweeps back to the left centre, so the
				// closed path fills the area between the top-left corner and the ellipse.
				path.arcTo(new RectF(0, 0, viewWidth, viewHeight), -90, -90);
				path.close();
				
				newCanvas.drawPath(path, cornerPaint);
				
				//右上角
				viewWidth=getWidth();
				viewHeight=getHeight();
				Path path2 = new Path();
				path2.moveTo(getWidth(), viewHeight);
				path2.lineTo(getWidth(), 0);
				path2.lineTo(getWidth()-viewWidth, 0);
				path2.arcTo(new RectF(getWidth()-viewWidth, 0, getWidth(), viewHeight), -90, 90);
				path2.close();
				newCanvas.drawPath(path2, cornerPaint);
				
				//左下角
				viewWidth=getWidth();
				viewHeight=getHeight();
				Path path3 = new Path();
				path3.moveTo(0, getHeight()-viewHeight);
				path3.lineTo(0, getHeight());
				path3.lineTo(viewWidth, getHeight());
				path3.arcTo(new RectF(0, getHeight()-viewHeight, viewWidth, getHeight()), 90, 90);
				path3.close();
				newCanvas.drawPath(path3, cornerPaint);
				
				//右下角
				viewWidth=getWidth();
				viewHeight=getHeight();
				Path path4 = new Path();
				path4.moveTo(getWidth()-viewWidth, getHeight());
				path4.lineTo(getWidth(), getHeight());
				path4.lineTo(getWidth(), getHeight()-viewHeight);
				path4.arcTo(new RectF(getWidth()-viewWidth, getHeight()-viewHeight, getWidth(), getHeight()),0, 90);
				path4.close();
				newCanvas.drawPath(path4, cornerPaint);
				
				// clearPaint has no xfermode, so the bitmap is composited normally and the cut
				// corners show whatever is behind the view.
				canvas.drawBitmap(bitmap, 0, 0, clearPaint);
			}
			catch(Exception e)
			{
				
			}
			
			// A new bitmap is allocated on every draw, so it is recycled here at the end of the
			// same call.
			if (null != bitmap && !bitmap.isRecycled()) {
				
				try {
					 bitmap.recycle();
					} catch (Exception e) {
					}
			}
		}
	}
}
