/*
 * A ListView that can show a pull-to-refresh header and a load-more footer, both inflated and
 * prepared in initView and attached according to an ALVRefreshMode. onScroll records the visible
 * range, and onScrollStateChanged uses it to call triggerLoadMore once the list comes to rest at
 * the bottom. onTouchEvent moves pullState through its values as the drag grows, and calls
 * triggerRefresh when the finger is released past the threshold. After each refresh or load,
 * callers must call loadComplete, which collapses the header, clears the loading flag, and either
 * advances pageID or marks the end.
 */
package brameTra.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brameTra.enums.ALVRefreshMode;
import brameTra.model.ALVPageID;

import net.kszhy.ztx.R;

public class AutoListView extends ListView implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
	
	private boolean headerEnabled;
	private boolean footerEnabled;
	/**
	 * Set just before triggerLoadMore and cleared only by loadComplete, so scroll events cannot
	 * start a second load while one is pending.
	 */
	private boolean loading;
	/**
	 * Becomes true through setEndMark(1), which loadComplete(false) also reaches, and then blocks
	 * scroll-triggered loading until setEndMark(-1) or resetFooter clears it.
	 */
	private boolean endReached;
	
	private Context context;
	public ALVPageID pageID;
	
	private int maxID;
	
	/********加载更多****开始*******/
	private LayoutInflater inflater;// 由于是用的这个类自带的headView所以要获取布局装载器
	private LinearLayout footView;
	private TextView footStatusText;
	int endMark;
	private ProgressBar footProgressBar;
	/********加载更多****结束*******/

	
	/*******下拉刷新***开始********/
	private LinearLayout headView;
	
	private RelativeLayout headContentLayout;
	private TextView headTipsText;
	private ImageView headArrowImage;
	private ProgressBar headProgressBar;
	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;
	/**
	 * True once a drag start Y has been captured with the first visible item at position 0;
	 * cleared on ACTION_UP.
	 */
	private boolean touching;
	
	private int headWidth;
	/**
	 * Measured height of the header's content layout; it both hides the header (as negative top
	 * padding) and sets the pull distance needed to refresh.
	 */
	private int headHeight;
	private int startY;
	private int firstVisibleItem;
	private int lastVisibleItem;
	private int totalItemCount;
	/**
	 * 0 means past the threshold (release to refresh), 1 means pulling below the threshold, 2
	 * means refreshing, and 3 means idle; 2 and 4 both make onTouchEvent skip gesture handling.
	 */
	private int pullState;//下拉的状态
	/**
	 * Set when a drag first crosses into state 0, so that falling back to state 1 plays
	 * rotateDownAnimation once instead of leaving the arrow flipped.
	 */
	private boolean isBack;
	/*******下拉刷新***结束********/
	
	private RefreshListener refreshListener;

	private OnLoadListener loadListener;
	private ScrollCallback scrollCallback;
	
	
	public int getMaxID() {
		return maxID;
	}

	public void setMaxID(int maxID) {
		this.maxID = maxID;
	}

	/**
	 * Every constructor starts in DISABLE mode, so neither header nor footer is attached until
	 * setRefreshMode is called.
	 */
	public AutoListView(Context context) {
		super(context);
		initView(context, ALVRefreshMode.DISABLE);
	}
	
	public AutoListView(Context context, AttributeSet args){
		super(context, args);
		initView(context,ALVRefreshMode.DISABLE);

	}
	
	public AutoListView(Context context, AttributeSet args, int defStyle) {
		super(context, args, defStyle);
		initView(context, ALVRefreshMode.DISABLE);
	}
	
	/**
	 * 初始化操作
	 * @param context
	 */
	private void initView(Context context, ALVRefreshMode refreshMode) {
		// Runs from each constructor and again from setRefreshMode; each run inflates new header
		// and footer views and replaces pageID with a new ALVPageID, which restarts paging.
		this.context = context;
		pageID = new ALVPageID();
		inflater = LayoutInflater.from(context);
		//下拉刷新
		headView = (LinearLayout) inflater.inflate(R.layout.listview_head, null);
		headContentLayout = (RelativeLayout) headView.findViewById(R.id.head_contentLayout);
		
		//加载更多
		footView = (LinearLayout) inflater.inflate(R.layout.listview_footer, null);
		footStatusText = (TextView) footView.findViewById(R.id.tv_status);
		footProgressBar= (ProgressBar) footView.findViewById(R.id.loading);
		footStatusText.setOnClickListener(new AutoListClickListener(this));
		
		headArrowImage = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		headArrowImage.setMinimumWidth(70);
		headArrowImage.setMinimumHeight(50);
		
		headProgressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		headTipsText = (TextView) headView.findViewById(R.id.head_tipsTextView);
		
		/**
		 * headView这个view在没有父布局的时候在java代码里用以下代码主要用来计算其宽和高
		 */
		View mListHead=headView;
		// The header has no parent yet, so it is measured by hand: the width spec comes from
		// getChildMeasureSpec against an empty parent spec, and the height is exact only for a
		// positive layout height, otherwise UNSPECIFIED so the content reports its natural height.
		try {

			ViewGroup.LayoutParams p = mListHead.getLayoutParams();
			if (p == null) {
				p = new ViewGroup.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
			int lpHeight = p.height;
			int childHeightSpec;
			if (lpHeight > 0) {
				childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
						MeasureSpec.EXACTLY);
			} else {
				childHeightSpec = MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED);
			}
			mListHead.measure(childWidthSpec, childHeightSpec);
		} catch (Exception e) {
			e.printStackTrace();
		}
		headHeight = headContentLayout.getMeasuredHeight();
		headWidth = headView.getMeasuredWidth();
		
		// Negative top padding equal to headHeight pushes the header fully above the list top; for
		// example, headHeight 80 gives padding -80. updateHeaderState state 3 restores the same
		// value.
		headView.setPadding(0, -1*headHeight, 0, 0);
		headView.invalidate();
		
		// Header and footer are added with isSelectable false, so they are not clickable list
		// items; the enabled flags gate onTouchEvent and the load-more check.
		switch(refreshMode){
			case HEAD:
				headerEnabled = true;addHeaderView(headView, null, false);
				break;
			case FOOT:
				footerEnabled = true;
				addFooterView(footView, null, false);
				break;
			case BOTH:
				headerEnabled = true;
				footerEnabled = true;
				addHeaderView(headView, null, false);
				addFooterView(footView, null, false);
				break;
			case DISABLE:
				break;
		}
		
		// 给ListView设置滚动监听，用于触发加载更多
		this.setOnScrollListener(this);
		
		// Flips the arrow from 0 to -180 degrees over 250 ms when the pull crosses the threshold;
		// rotateDownAnimation reverses it over 200 ms, and fillAfter keeps the arrow in its final
		// orientation.
		rotateUpAnimation=new RotateAnimation(0f, -180f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250);
		rotateUpAnimation.setFillAfter(true);
		
		rotateDownAnimation=new RotateAnimation(-180f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(200);
		rotateDownAnimation.setFillAfter(true);
		
		// Starts in idle state 3 so the first downward drag enters state 1.
		pullState=3;
		
	}
	
	
	/*******************************************滚动监听****开始******************************************/
	
	/**
	 * 滚动时一直会调用的方法 firstVisibleItem：当前屏幕显示在最顶部的item的position
	 * visibleItemCount：当前屏幕可以见到的item总数；totalItemCount：总共item的数量
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		this.firstVisibleItem = firstVisibleItem;
		// This is one past the last visible position, so it equals totalItemCount exactly when the
		// last row is on screen; for example, first 15 plus visible 5 gives 20, which equals a
		// total of 20.
		lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        
        if (scrollCallback != null) {
			scrollCallback.onScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
	
	/**
	 * 滚动状态改变时的调用方法 scrollState,有3个状态: SCROLL_STATE_IDLE
	 * //表示没有滚动 SCROLL_STATE_TOUCH_SCROLL //表示用户触摸滚动 SCROLL_STATE_FLING
	 * //表示用户手指拨动后整个界面的滚动
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		if (scrollCallback != null) {
			scrollCallback.onScrollStateChanged(scrollState);
		}
		
		if (footerEnabled) {
			try {
				// Loads only when the bottom is visible, scrolling has settled to idle, the end is
				// not reached and nothing is loading. loading is set before the trigger and stays
				// true even if no OnLoadListener is set, until loadComplete runs.
				if (lastVisibleItem == totalItemCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& !endReached && !loading) {
					loading = true;
					triggerLoadMore();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		
	}
	/*******************************************滚动监听****结束******************************************/
	
	
	/**
	 * 当触摸状态改变时会调用此函数，处理下拉刷新的手势
	 */
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		
		if (headerEnabled) {// 下拉刷新已启用
			
			switch (motionEvent.getAction()) {
			//当手指按到屏幕时触发这个事件
			case MotionEvent.ACTION_DOWN:
				//如果当前屏幕可见的第一个item的序号为0，说明当前屏幕可见的第一个item就是list中的第一个item
				if (firstVisibleItem == 0&&touching==false) {// 只有当下拉到最顶部才显示下拉刷新条
					touching = true;
					startY = (int) motionEvent.getY();
				}
				break;
			//当手指离开屏幕时触发这个事件
			case MotionEvent.ACTION_UP:
				// A release while refreshing (2) or in state 4 changes nothing. Below the
				// threshold (1) the header snaps back hidden; past it (0) the header is pinned
				// fully open as state 2 and triggerRefresh runs.
				if(pullState!=2&&pullState!=4)
				{
		
					if(pullState==1)
					{
						pullState=3;
						updateHeaderState();
					}
					if (pullState == 0) {
						pullState=2;
						updateHeaderState();
						triggerRefresh();
				    }
				}

				
				touching = false;
				isBack=false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Drag distance is divided by 3 before comparing with headHeight. With headHeight
				// 80, a 240 px drag gives 80 and reaches state 0, while a 120 px drag gives 40 and
				// stays in state 1.
				int currentY = (int) motionEvent.getY();//手指当前的Y坐标
				
				//如果还没有记录起点，并且当前可见的第一个item为第0个
				if (!touching && firstVisibleItem == 0) {
					touching = true;
					startY = currentY;
					
				}
				//如果不是“正在刷新”状态，并且touching为true，并且不是状态4
				if (pullState != 2 && touching&&pullState!=4) {
					
					//当前处于释放刷新状态
					if (pullState == 0) {
						/****跳转到第0个item****/
						setSelection(0);
						
						//如果移动距离小于headHeight并且大于0
						if((currentY - startY) / 3 < headHeight && (currentY - startY) > 0)
						{
							// Dragging back under the threshold from state 0 drops to state 1,
							// where isBack rotates the arrow back down; moving to or above the
							// start goes idle.
							pullState = 1;
							updateHeaderState();
						} 
						else if ((currentY - startY) <= 0)
						{
							pullState = 3;
							updateHeaderState();
						}
						
					}
					if (pullState == 1) {
						//跳转到第一个item
						setSelection(0);					
						if ((currentY - startY) / 3 >= headHeight) {
							pullState = 0;
							isBack = true;
							updateHeaderState();
						} 
						else if ((currentY - startY) <= 0)
						{
							pullState = 3;
							updateHeaderState();
						}
					}
					// 已经完成刷新，并且手指向下移动
					if (pullState == 3 && (currentY - startY) > 0)
					{
						// The checks run in order 0, 1, 3 within one event, so 3 can become 1 here
						// and still get its padding set below in the same MOVE.
						pullState = 1;
						updateHeaderState();
					}

					// 当前处于下拉刷新状态，headerView会有所变化
					if (pullState == 1) {
						// Padding is dy/3 - headHeight: -80 at no drag, -40 at a 120 px drag
						// (headHeight 80), and 0 at the threshold; state 0 keeps growing past 0,
						// which pushes the list further down.
						headView.setPadding(0, -headHeight + ((currentY - startY) / 3), 0, 0);
					}
					// 当前处于释放刷新状态，headerView会有所变化
					if (pullState == 0) {
						headView.setPadding(0, (currentY - startY) / 3 - headHeight, 0, 0);	
					}
					
				}
				break;
			}

		}

		// Always passes the event on, so normal list scrolling continues alongside the pull
		// gesture.
		return super.onTouchEvent(motionEvent);
	}
	
	
	/**
	 * 更新头部刷新区域的显示状态
	 */
	private void updateHeaderState() {
		
		// Maps pullState to the header's look. Only states 2 and 3 change padding: 2 opens the
		// header fully with a spinner, and 3 hides it again and resets the arrow image.
		switch (pullState) {
		//已拉过刷新高度，松开即可刷新
		case 0:
			headArrowImage.setVisibility(View.VISIBLE);
			headProgressBar.setVisibility(View.GONE);
			headTipsText.setVisibility(View.VISIBLE);
			headArrowImage.clearAnimation();
			headArrowImage.startAnimation(rotateUpAnimation);
			headTipsText.setText("松开进行刷新");
			break;
        //下拉中，尚未达到刷新高度
		case 1:
			headProgressBar.setVisibility(View.GONE);
			headTipsText.setVisibility(View.VISIBLE);
			headArrowImage.clearAnimation();
			headArrowImage.setVisibility(View.VISIBLE);
			// The reverse rotation plays only when coming back from state 0; entering state 1 from
			// idle shows the arrow unrotated.
			if (isBack)					
			{
				isBack = false;
				headArrowImage.clearAnimation();
				headArrowImage.startAnimation(rotateDownAnimation);
				headTipsText.setText("向下拖动进行刷新");
			}
			headTipsText.setText("向下拖动进行刷新");
			break;
			//正在刷新
		case 2:
			headView.setPadding(0, 0, 0, 0);
			headProgressBar.setVisibility(View.VISIBLE);
			headArrowImage.clearAnimation();
			headArrowImage.setVisibility(View.GONE);
			headTipsText.setText("正在刷新...");
			break;
		case 3:
			headView.setPadding(0, -1*headHeight, 0, 0);
			headProgressBar.setVisibility(View.GONE);
			headArrowImage.clearAnimation();
			headArrowImage.setImageResource(R.drawable.pull_icon_big_down);
			headTipsText.setText("松开进行刷新");
			break;
		}
	}
	
	
	
	
	

	/**
	 * 刷新数据
	 *
	 */
	public interface RefreshListener{
		public void onRefresh();
	}
	
	/**
	 * 加载更多
	 *
	 */
	public interface OnLoadListener{
		public void onLoad();
	}
	/**
	 * 刷新数据接口
	 * @param refreshListener

	 */
	public void setOnRefreshListener(RefreshListener refreshListener){
		this.refreshListener = refreshListener;
	}
	/**
	 * 加载更多接口
	 * @param loadListener
	 */
	public void setOnLoadListener(OnLoadListener loadListener) {
		this.loadListener = loadListener;
	}
	
	
	
	/**
	 * 设置刷新模式，重新初始化列表的头部和底部
	 * @param mode
	 */
	public void setRefreshMode(ALVRefreshMode mode){
		initView(context, mode);
	}

	public void setEndMark(int endMark) {
		
		// -1 clears the end flag and offers click-to-load, 0 delegates to resetFooter, and 1 marks
		// the end and shows the full text; any other value is ignored.
		switch (endMark) {
		case -1:
			this.endReached = false;
			this.endMark = -1;
			footProgressBar.setVisibility(View.GONE);
			footStatusText.setVisibility(View.VISIBLE);
			footStatusText.setText(R.string.click_more);
			break;
		case 0:
			resetFooter();
			break;
		case 1:
			this.endReached = true;
			this.endMark = 0;
			footProgressBar.setVisibility(View.GONE);
			footStatusText.setVisibility(View.VISIBLE);
			footStatusText.setText(R.string.load_full);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 重置<br>
	 */
	private void resetFooter() {
		
		// Shows the spinner and loading text; triggerLoadMore calls it just before onLoad.
		this.endReached = false;
		this.endMark = 0;
		footProgressBar.setVisibility(View.VISIBLE);
		footStatusText.setVisibility(View.VISIBLE);
		footStatusText.setText(R.string.more);
		
	}
	
	/**
	 * 必须调用此方法才能通知列表加载完毕<br>
	 * @param hasMore 列表是否有更多数据
	 */
	public final void loadComplete(boolean hasMore) {
		
		// Collapses the header from any non-idle state, including an active refresh, so this call
		// also ends a pull-to-refresh.
		if(pullState!=3){
			
			pullState = 3;
			updateHeaderState();
			
		}

		if (this.loading) {
			
			this.loading = false;
			this.endReached = false;
			this.endMark = 0;

			footProgressBar.setVisibility(View.GONE);
			// The footer content is hidden after a completed load; with hasMore false,
			// setEndMark(1) below makes the status text visible again with the end message.
			footStatusText.setVisibility(View.GONE);
			footStatusText.setText(R.string.more);
			
		}

		// With more data, the page id advances. Without more, the end is marked and scrolling no
		// longer loads.
		if (hasMore) {
			pageID.addPageID();
		} else {
			setEndMark(1);
		}

	}
	
	
	/**
	 * 触发刷新 <br>
	 */
	public final void triggerRefresh(){

		// Without a listener nothing happens, and the header stays in refreshing state 2 until
		// loadComplete.
		if (this.refreshListener != null) {
			this.refreshListener.onRefresh();
		}

	}
	
	/**
	 * 触发加载更多 <br>
	 */
	public final void triggerLoadMore() {

		// Without a listener the footer is not reset and onLoad is not called, yet loading stays
		// true until loadComplete.
		if (this.loadListener != null) {
			resetFooter();
			this.loadListener.onLoad();
		}

	}
	
	
	
	
	/**
	 * 设置 Adapter.
	 */
	public void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}
	
	/**
	 * Returns false so a long click is not consumed.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	
	
	
	
	
    /**
     * The callback receives every scroll event and state change, ahead of the load-more check.
     */
    public void setScrollCallback(ScrollCallback scrollCallback) {
		this.scrollCallback = scrollCallback;
	}
	
	/**
     * 界面滑动的回调接口<br>
     */
    public interface ScrollCallback {
        
    	/**
    	 * 界面滚动的回调函数
    	 * @param scrollState
    	 */
        void onScrollStateChanged(int scrollState);
        
        /**
         * 界面滚动的回调函数
         * @param firstVisibleItem 第一个可见Item的值
         * @param visibleItemCount 可见Item的个数
         * @param totalItemCount 全部Item的个数
         */
        void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
	
}
