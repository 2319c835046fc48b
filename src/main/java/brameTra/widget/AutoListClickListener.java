/*
 * Click handler for an AutoListView. A click calls triggerLoadMore only while the list's endMark
 * equals -1; otherwise it does nothing.
 */
package brameTra.widget;

import android.view.View;

final class AutoListClickListener implements View.OnClickListener {

    final AutoListView list;

    AutoListClickListener(AutoListView list) {
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        if (list.endMark == -1) {
            list.triggerLoadMore();
        }
    }
}
