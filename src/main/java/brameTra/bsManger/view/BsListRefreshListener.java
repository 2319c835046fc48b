/*
 * On refresh of the Bs list, sets the activity's page back to 1 and reloads through the controller
 * with an onRefresh action and the current queryType.
 */
package brameTra.bsManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

/**
 * 刷新回调函数
 */
final class BsListRefreshListener implements AutoListView.RefreshListener {
    final BsListActivity activity;

    BsListRefreshListener(BsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.page = 1;
        this.activity.controller.loadByType(ALVActionType.onRefresh, this.activity.queryType);
    }
}
