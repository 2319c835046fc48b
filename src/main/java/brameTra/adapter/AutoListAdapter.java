/*
 * Binds a list of items to rows inflated from one layout resource, reusing recycled row views
 * through a ViewHolder stored in each view's tag, and leaves filling each row to subclasses
 * through bindItem. It also receives scroll callbacks from AutoListView, records the visible
 * window, and exposes a public scrolling flag that is true during touch scrolls and flings and
 * false once the list is idle.
 */
package brameTra.adapter;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import brameTra.widget.AutoListView;
import brameTra.widget.ViewHolder;

public abstract class AutoListAdapter<T> extends BaseAdapter implements AutoListView.ScrollCallback {

    private int firstVisibleItem;
    private int visibleItemCount;
    private int lastVisibleItem;
    private boolean reachedEnd;
    private List<T> items;
    private int layoutId;
    public boolean scrolling = false;

    /**
     * A null list is replaced by an empty ArrayList, so getCount returns 0 instead of failing. A
     * non-null list is kept by reference, so changes the caller makes to it show up after
     * notifyDataSetChanged.
     */
    public AutoListAdapter(List<T> items, @LayoutRes int layoutId) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        this.layoutId = layoutId;
    }

    public abstract void bindItem(ViewHolder viewHolder, T item, int position);

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view carries the ViewHolder set when it was inflated, so convertView must
        // come from this adapter's own layout or the cast below fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(holder, items.get(position), position);
        return convertView;
    }

    @Override
    public final void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        try {
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            // This is one past the last visible index. For example, first 10 and count 5 give 15,
            // which equals a total of 15 and sets reachedEnd.
            this.lastVisibleItem = firstVisibleItem + visibleItemCount;
            if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
                reachedEnd = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onScrollStateChanged(int scrollState) {

        // reachedEnd is only ever cleared here, once scrolling comes to rest.
        if (reachedEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            reachedEnd = false;
        }

        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 是当屏幕停止滚动时
                scrolling = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 用户触摸滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 是当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
                scrolling = true;
                break;
        }
    }
}
