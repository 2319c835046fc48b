/*
 * Vertical picker view that builds one WheelItem per data string, each a fixed row height apart,
 * and moves them all together under touch. A drag writes the running delta into every item's
 * temporary offset. On release, scrollBy commits that delta into each item's base position,
 * reports the row in the centre band to the OnSelectListener and starts a ScrollRunnable thread; a
 * quick, long swipe starts SmoothScrollTask instead. snapToSelected pulls the first or last row
 * into the band when the list has been moved past either end. Position changes post what-1
 * messages to handler, and onDraw paints the band lines, the rows and two cover strips.
 */
package brameTra.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import net.kszhy.ztx.R;

/**
 * 滚动选择器
 */
public class WheelView extends View{
    private boolean touching=false;
    
    /**
     * downY and downTime record the ACTION_DOWN point; every move and the release are measured
     * against them, not against the previous event.
     */
    private int downY;      
    private long downTime=0;
    /**
     * A release counts as a fling only when it comes less than this many milliseconds after
     * ACTION_DOWN.
     */
    private long clickTimeout=200;
    /** 在点击超时内滑动超过此距离视为Fling */
    private int flingDistance=100;
    /** 松手后是否吸附到中间项 */
    private boolean snapEnabled=true;
    
    /**
     * Line paint, built on the first onDraw from lineColor and lineWidth and reused afterwards.
     */
    private Paint paint;
    /**
     * Receives the text of the centred row found by scrollBy and snapToSelected; it may stay null.
     */
    OnSelectListener listener;
    
    /** 所有滚动项 */
    ArrayList<WheelItem> items=new ArrayList<WheelItem>();
    /** 数据源 */
    private ArrayList<String> data=new ArrayList<String>();
    /**
     * Cached by onMeasure; used to centre text and to span the lines and cover strips.
     */
    private float viewWidth;
    
    /** 线的颜色默认是黑色 */
    private int lineColor=Color.BLACK;
    /**
     * 线的宽度默认是2
     */
    private float lineWidth=2;
    
    /**
     * 文字的大小默认是14
     */
    private float textSize=14;
    /**
     * 选中文字的大小默认是22
     */
    private float selectedTextSize=22;

    /**
     * 每个item的高度
     */
    int itemHeight=50;
    /**
     * 当前可见item的个数
     */
    private int visibleCount=7;
    /**  显示文本的内容高度计算 */
  	private float contentHeight;
    /**
     * 文字的颜色默认是黑色
     */
    private int textColor=Color.BLACK;
    /**
     * 选中文字的颜色默认是红色
     */
    private int selectedColor=Color.RED;
    /**
     * Height of the top and bottom strips that onDraw paints over the rows; both ends of each
     * gradient use the same colour, so the strips are solid.
     */
    private float gradientHeight=48;
    /**
     * 触摸使能
     */
    private boolean enabled=true;

    
    /**
     * Set while buildItems refills items, so that drawItems skips that frame.
     */
    private boolean rebuilding=false;

    /**
     * handler Ui刷新重新绘制
     */
    @SuppressLint("HandlerLeak")
	Handler handler=new WheelHandler(this); 
    
    /**
     * 滚动中选中项目时接口回调
     *
     */
    public interface OnSelectListener{           
        public void onSelect(String text);  
    } 
    
    /**
     * 初始化数据
     */
    public void setData(ArrayList<String> data){
    	// Keeps the caller's list and rebuilds every row from it, which also discards any scroll
    	// position; later changes to the list are not seen until setData is called again.
    	this.data=data;
    	buildItems();
    }
    /**
     * 获取选中位置
     */
    public int getSelected(){
    	// Two rows can count as centred at once (see isCentered), so the first in list order wins;
    	// when none is centred, the last item's index is returned.
    	for (WheelItem item: items){
    		if (item.isCentered() && item.index>=0){
    			return item.index;
    		}
    	}
    	return items.get(items.size()-1).index;
    }
    /**
     * 获取选中文字内容
     */
    public String getSelectedText(){
    	// Returns the first centred row's full text, or an empty string when no row is in the
    	// band.
    	for (WheelItem item: items){
    		if (item.isCentered()){
    			return item.text;
    		}
    	}
    	return "";
    }
    /**
     * 使能开关  
     */
    public void setEnable(boolean enable){
    	this.enabled=enable;
    }
    /**
     * Item项目的选中默认值设置
     */
    public void setDefault(int index){
    	// Shifts every row so the chosen row's top lands exactly on the centre. With 50 px rows
    	// and 350 px of content, index 0 at top 0 has centre offset 150, so all rows move down
    	// 150. Indexes past the end are ignored.
    	if(index<=items.size()-1){
			applyOffset((int)items.get(index).getCenterOffset());
		}
    }
    
    public int getListSize(){
    	if(items==null){
    		return 0;
    	}else {
			return items.size();
		}
    }
    
    public void setOnSelectListener(OnSelectListener listener){
    	this.listener=listener;//注册监听器
    }

    public WheelView(Context context) {  
        super(context);
        // This constructor never calls readAttributes, so contentHeight has to be computed here
        // from the defaults.
        contentHeight = visibleCount*itemHeight;
        buildItems();
    } 
  
    public WheelView(Context context, AttributeSet attrs) {  
        super(context,attrs);
        // 首先读取属性
		readAttributes(context, attrs);
        buildItems();
    }  
  
    public WheelView(Context context, AttributeSet attrs, int defStyle) {  
        super(context,attrs,defStyle);
        readAttributes(context, attrs);
        buildItems();
    }

	/**
	 * 获取所有属性的数据
	 * @param context
	 * @param attrs
	 */
    private void readAttributes(Context context, AttributeSet attrs){
    	
    	// Attributes are read by their position in the styleable array, so indexes 0 to 10 must
    	// match its declared order; each one falls back to the field's default when absent.
    	// getDimension returns pixels, and the cast truncates the row height to whole pixels.
    	TypedArray ta= context.obtainStyledAttributes(attrs,R.styleable.WheelView);
    	//通过R.styleable获得
		itemHeight = (int) ta.getDimension(0,itemHeight);
		visibleCount = ta.getInt(1, visibleCount);
		textSize = ta.getDimension(3, textSize);
		selectedTextSize = ta.getDimension(5, selectedTextSize);
		textColor = ta.getColor(2, textColor);
		selectedColor = ta.getColor(4, selectedColor);
		lineColor = ta.getColor(6, lineColor);
		lineWidth = ta.getDimension(7, lineWidth);
		gradientHeight = ta.getDimension(8, gradientHeight);
		snapEnabled = ta.getBoolean(9, true);
		enabled = ta.getBoolean(10, true);
		ta.recycle();
		// Visible height, e.g. 7 rows of 50 px gives 350 px.
		contentHeight = visibleCount*itemHeight;

    }
    
    /**
     * Lays the rows out top-down from y 0, each itemHeight apart and with zero offset, so with the
     * defaults the fourth row (top 150) sits exactly centred after a rebuild, not the first.
     */
    private void buildItems(){
    	rebuilding=true;
    	items.clear();
    	for (int i=0;i<data.size();i++){
    		WheelItem item=new WheelItem();
    		item.index=i;
    		item.text=data.get(i);
    		item.x=0;
    		item.baseY=itemHeight*i;
    		items.add(item);
    	}
    	rebuilding=false;
    }
        
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    viewWidth=getMeasuredWidth();
		// With no measured width yet, the super measurement is kept; otherwise the height is
		// forced to exactly visibleCount rows, e.g. 7 × 50 = 350 px.
		if (viewWidth==0) return;
		setMeasuredDimension(getMeasuredWidth(), visibleCount*itemHeight);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint==null){
	    	paint=new Paint();
	    	paint.setColor(lineColor);
	    	paint.setAntiAlias(true);
	    	paint.setStrokeWidth(lineWidth);
		}
		// The two lines mark the band used by isCentered: with the defaults they sit at 175 − 25 +
		// 2 = 152 and 175 + 25 − 2 = 198.
		canvas.drawLine(0, contentHeight/2-itemHeight/2+lineWidth, viewWidth, contentHeight/2-itemHeight/2+lineWidth, paint);
		canvas.drawLine(0, contentHeight/2+itemHeight/2-lineWidth, viewWidth, contentHeight/2+itemHeight/2-lineWidth, paint);
		// Rows are drawn before the cover strips, so the strips paint over rows near the top and
		// bottom edges.
		drawItems(canvas);
		LinearGradient mLG1=new LinearGradient(0, 0, 0, gradientHeight, 0xFFF2F2F2, 0xFFF2F2F2, Shader.TileMode.MIRROR);
		Paint p=new Paint();
		p.setShader(mLG1);
		canvas.drawRect(0, 0,viewWidth,gradientHeight,p);
		LinearGradient mLG2=new LinearGradient(0, contentHeight-gradientHeight, 0, contentHeight, 0xFFF2F2F2, 0xFFF2F2F2, Shader.TileMode.MIRROR);
		Paint p2=new Paint();
		p2.setShader(mLG2);
		canvas.drawRect(0,contentHeight-gradientHeight,viewWidth,contentHeight,p2);
	}
	
	/**
	 * 滚动项，负责绘制自身文字
	 *
	 */
	final class WheelItem{
		public int index=0;
		public String text="";
		public int x=0;
		/**
		 * baseY is the committed top of the row and offset the temporary drag or animation
		 * displacement; the drawn top is baseY + offset.
		 */
		public int baseY=0;
		public int offset=0;
		
		private Rect textBounds;
		private TextPaint textPaint;
		/**
		 *  在当前位置绘制Item的文字
		 */
		public final void draw(Canvas canvas,int maxWidth){
			if (textPaint==null){
				textPaint=new TextPaint();
				textPaint.setAntiAlias(true);
			}
			if (textBounds==null){
				textBounds=new Rect();
			}

			// Only centred rows grow. Their size is interpolated by distance from the exact
			// centre: with sizes 14 and 22 and 50 px rows, distance 0 gives 22 and distance 25
			// gives 14 + 8 × 0.5 = 18.
			if (isCentered()){
				textPaint.setColor(selectedColor);
				float dist = getCenterOffset();
				// Turns the distance into its absolute value.
				if(dist>0){
					dist = dist * 1.0f;
				}else {
					dist = dist * -1.0f;
				}
				float textsize = textSize + (selectedTextSize - textSize) * (1 - dist / itemHeight);
				textPaint.setTextSize(textsize);
			}else{
				textPaint.setColor(textColor);
				textPaint.setTextSize(textSize);
			}
			CharSequence textStr=TextUtils.ellipsize(text,textPaint,maxWidth, TextUtils.TruncateAt.END);
			// Only the drawn copy is shortened, so getSelectedText and listeners receive the whole
			// text.
			String shown=(String) textStr;


			textPaint.getTextBounds(shown, 0, shown.length(), textBounds);
			// Skips rows wholly outside the view: the top must not be below contentHeight and the
			// text baseline must not be above 0.
			if (baseY+offset<=contentHeight && baseY+offset+itemHeight/2+textBounds.height()/2>=0){
				// Centres the text horizontally by its bounds and puts the baseline half a text
				// height below the row's middle.
				canvas.drawText(shown, x+viewWidth/2-textBounds.width()/2, baseY+offset+itemHeight/2+textBounds.height()/2, textPaint);
			}
		}
		
		/**
		 * Commits a move by clearing offset and adding value to baseY; callers pass the same
		 * displacement the offset was showing, so the row stays where it was drawn.
		 */
		public final void shift(int value){
			this.offset=0;
			this.baseY+=value;
		}
		/**
		 * 当前Item是否是选中状态
		 */
		public final boolean isCentered(){
			// True when the drawn top, the drawn bottom or the whole row lies between the two
			// lines. With the defaults (band 152–198, 50 px rows) this holds for tops 102 to 198,
			// a range wider than one row, so neighbours at tops 125 and 175 are both centred.
			return ((baseY+offset>=contentHeight/2-itemHeight/2+lineWidth) && (baseY+offset<=contentHeight/2+itemHeight/2-lineWidth)) 
					|| ((baseY+offset+itemHeight>=contentHeight/2-itemHeight/2+lineWidth) && (baseY+offset+itemHeight<=contentHeight/2+itemHeight/2-lineWidth))
					|| ((baseY+offset<=contentHeight/2-itemHeight/2+lineWidth) && (baseY+offset+itemHeight>=contentHeight/2+itemHeight/2-lineWidth));
		}
		/**
		 * 获取当前Item与中间选中区域的偏移值
		 */
		public final float getCenterOffset(){
			// Amount to add to put the row's top at the exact centre (150 − top with the
			// defaults); a positive value means the row is above centre.
			return contentHeight/2-itemHeight/2-(baseY+offset);
		}
	}
	/**
	 * 画布上写文字
	 * @param canvas
	 */
	private synchronized void drawItems(Canvas canvas){
		// Skips the frame while buildItems is rebuilding; an exception from any row ends that
		// frame's drawing without being reported.
		if (rebuilding) return;
		try{
			for (WheelItem item:items){
				item.draw(canvas,getMeasuredWidth());
			}
		}catch(Exception e){
			
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// 通过监听触摸事件来滚动刷新Ui
		if (!enabled) return true;
		int y=(int)event.getY(); 

		// Returning true for every action keeps this view receiving the move and release events
		// that follow ACTION_DOWN; when enabled is false they are all consumed without effect.
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			this.touching=true;
			downY=(int)event.getY();
			downTime=System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_MOVE:
			// The total delta since ACTION_DOWN replaces each offset rather than adding to it.
			int deltaY=y-downY;
			for (WheelItem item:items){
				item.offset=deltaY;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			int absY=Math.abs(y-downY);
			long duration=System.currentTimeMillis()-downTime;
			// A fling needs both speed and length: 150 px in 120 ms flings, while 150 px in 300 ms
			// or 80 px in 120 ms commits through scrollBy and then snaps.
			if (duration<clickTimeout && absY>flingDistance) {
				startFling(y-downY);
			}else{
				scrollBy(y-downY);
				snapToSelected();
				this.touching=false;
			}
			break;
		}
		return true;
	}
		
	/** 
	 * 没有项目居中时，吸附到最近的一端
	 */
	final void snapToSelected(){
		// Only when no row is centered: a negative offset on the first row means the list was
		// dragged past the start, so the first row is centered; otherwise the last row is. An
		// empty list has nothing to snap.
		if (snapEnabled){
			boolean snapped=false;
			for (WheelItem item: items){
				if (item.isCentered()){
					//snap to us
					snapped=true;
				}
			}
			if (!snapped && !items.isEmpty()){
				// If the first row was dragged to top 200, its offset is 150 − 200 = −50 and all
				// rows move up 50; if instead the last row's top is 40, it yields 110 and all rows
				// move down 110.
				int offset=(int) items.get(0).getCenterOffset();
				if (offset<0){
					applyOffset(offset);
				}else{
					applyOffset((int)items.get(items.size()-1).getCenterOffset());
				}
				// Reports the first row now in the band to the listener, then stops.
				for (WheelItem item: items){
					if (item.isCentered()){
						//snap to us
						if (listener!=null && item.index>=0)
							listener.onSelect(item.text);
						return;
					}
				}
			}
		}
	}
	/**
	 * 快速滑动时启动惯性滚动
	 * @param distance
	 */
	private synchronized void startFling(int distance){
		// Each fling starts a new thread; SmoothScrollTask animates, then calls scrollBy and
		// snapToSelected from that thread.
		new Thread(new SmoothScrollTask(this,distance)).start();
	}
	
	/**
	 * 按位移移动所有项目，并平滑滚动到居中项
	 */
	final void scrollBy(int distance){
		// Finds a centred row from the drawn positions before committing. Scanning from the top
		// for a downward move, and from the bottom for an upward one, picks the row entering the
		// band: after a 30 px drag down from rest, the rows at 130 and 180 are both centred, and
		// the one at 130 wins with offset 20. With none centred, offset stays 0 and the listener
		// is not called.
		int offset=0;
		if (distance>0){
			for (int i=0;i<items.size();i++){
				if (items.get(i).isCentered()){
					offset=(int) items.get(i).getCenterOffset();
					if (listener!=null && items.get(i).index>=0)
						listener.onSelect(items.get(i).text);
					break;
				}
			}
		}else{
			for (int i=items.size()-1;i>=0;i--){
				if (items.get(i).isCentered()){
					offset=(int) items.get(i).getCenterOffset();
					if (listener!=null && items.get(i).index>=0)
						listener.onSelect(items.get(i).text);
					break;
				}
			}
		}

		for (WheelItem item:items){
			// The rows' offsets already show this distance, so committing it leaves them where
			// they were drawn.
			item.shift(distance);
		}
		// Hands the measured centre offset to a ScrollRunnable on a new thread.
		startSmoothScroll(offset);

		Message msg=new Message();
		msg.what=1;
		handler.sendMessage(msg);
	}
	
	private synchronized void startSmoothScroll(int offset){
		new Thread(new ScrollRunnable(this,offset)).start();
	}
	
	/**
	 * Moves every row permanently by offset, dropping any drag offset, and posts a what-1 message.
	 */
	private void applyOffset(int offset){
		for (WheelItem item:items){
			item.shift(offset);
		}
		Message msg=new Message();
		msg.what=1;
		handler.sendMessage(msg);
	}
}
