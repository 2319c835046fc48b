/*
 * Drives AutoListView's footer and scroll loading directly, with no backend. A two-item adapter is
 * wrapped together with the list's footer, and the footer's status text is taken from the last
 * view of the wrapped adapter. setEndMark chooses the footer's state and loadComplete ends a load.
 * The counter in the OnLoadListener records how many loads each tap or scroll started.
 */
package brameTra.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brameTra.enums.ALVRefreshMode;

import net.kszhy.ztx.R;

@RunWith(RobolectricTestRunner.class)
public class AutoListViewTest {

    @Test
    public void footerLoadsMoreUntilTheEndIsMarked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoListView list = new AutoListView(activity);
        list.setRefreshMode(ALVRefreshMode.BOTH);
        // A one-element array lets the lambda change the count.
        int[] loads = {0};
        list.setOnLoadListener(() -> loads[0]++);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        // setAdapter wraps the adapter in a HeaderViewListAdapter, so the last position is the
        // footer.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        View footer = adapter.getView(adapter.getCount() - 1, null, list);
        TextView status = footer.findViewById(R.id.tv_status);

        // Click-for-more: the footer offers a tap, and the tap loads the next page.
        list.setEndMark(-1);
        assertEquals("点击加载更多", status.getText().toString());
        status.performClick();
        assertEquals(1, loads[0]);

        // Scrolling to the bottom loads once while a load runs, and again after it completes.
        list.onScroll(list, 0, 4, 4);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second idle arrives while the first load is still running and starts nothing, so the
        // count rises only to 2.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, loads[0]);
        // Ends the running load, and true reports that more data may follow.
        list.loadComplete(true);

        // The end mark stops both the tap and the scroll.
        list.setEndMark(1);
        assertEquals("已加载全部", status.getText().toString());
        status.performClick();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, loads[0]);

        // A load that reports no more data marks the end too.
        list.setEndMark(0);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        list.loadComplete(false);
        assertEquals("已加载全部", status.getText().toString());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(3, loads[0]);
    }
}
