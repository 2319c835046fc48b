/*
 * Refreshes BsSelectActivity by setting its page back to 1 and asking the controller to reload
 * with an onRefresh action for the current queryType.
 */
package brameTra.bsManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

/**
 * 刷新回调函数
 */
final class BsSelectRefreshListener implements AutoListView.RefreshListener {
    final BsSelectActivity activity;

    BsSelectRefreshListener(BsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.page = 1;
        this.activity.controller.loadByType(ALVActionType.onRefresh, this.activity.queryType);
    }
}
