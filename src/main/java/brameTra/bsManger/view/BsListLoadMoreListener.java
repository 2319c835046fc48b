/*
 * Forwards AutoListView's load-more request to the controller as an onload action for the
 * activity's current queryType.
 */
package brameTra.bsManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

/**
 * 加载更多
 */
final class BsListLoadMoreListener implements AutoListView.OnLoadListener {
    final BsListActivity activity;

    BsListLoadMoreListener(BsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoad() {
        // Unlike refresh, this leaves page untouched.
        this.activity.controller.loadByType(ALVActionType.onload, this.activity.queryType);
    }

}
