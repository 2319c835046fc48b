/*
 * An AutoListView for use inside a ScrollView; it measures itself tall enough to show every row
 * instead of scrolling on its own.
 */
package brameTra.widget;

import android.content.Context;
import android.util.AttributeSet;

/*************自定义的套在scrollview中的Listview，根据Item的多少显示长度**************************/

public class AutoListViewWithScrollView extends AutoListView
{

	public AutoListViewWithScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AutoListViewWithScrollView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// An AT_MOST bound this large lets ListView measure all rows at full height; the shift by
		// 2 keeps the size inside the bits MeasureSpec leaves for size, since the top two bits
		// hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
