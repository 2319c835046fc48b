/*
 * A TextView that draws its own string at horizontal offset textX on a fixed baseline of 50,
 * alongside whatever the superclass draws. Setting text or reattaching queues a what=0 message on
 * a MarqueeHandler built with this view after 2 seconds, and detaching removes any pending one, so
 * at most one tick is queued per view.
 */
package brameTra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView{
	
	/**
	 * Starting x for drawText; textWidth holds the measured width of the current text.
	 */
	float textX = 40;
	private String text;
	float textWidth;
	
	private Handler handler = new MarqueeHandler(MarqueeTextView.this);
	
	public MarqueeTextView(Context context,AttributeSet attributeSet){
		super(context,attributeSet);
	}
	
	/**
	 * Stores the string for onDraw only and does not call super.setText, so the TextView's own
	 * text is unchanged.
	 */
	public void setText(String text){
		this.text = text;
		textWidth = this.getPaint().measureText(this.text);
		// Removing any pending tick first keeps a single message queued and restarts the 2-second
		// delay.
		if(handler.hasMessages(0))
			handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 2000);
	}
	
	boolean detached;
	
	@Override
	protected void onAttachedToWindow(){
		detached = false;
		// Ticks restart on reattach only when there is text to draw and none is pending.
		if(this.text!=null&&!this.text.equals("")&&!handler.hasMessages(0))
			handler.sendEmptyMessageDelayed(0, 2000);
		super.onAttachedToWindow();
	}
	
	@Override
	protected void onDetachedFromWindow(){
		detached = true;
		if(handler.hasMessages(0))
			handler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// An empty or null text draws nothing beyond the superclass output.
		if(this.text==null||this.text.equals(""))
			return;
		else{
			canvas.drawText(text, textX, 50, this.getPaint());
		}
	}

	
}
