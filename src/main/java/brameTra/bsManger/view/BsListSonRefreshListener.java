/*
 * Refreshes BsListSonActivity by setting its page back to 1 and reloading that page of parentId's
 * entries into bsList through the controller.
 */
package brameTra.bsManger.view;

import brameTra.widget.AutoListView;

/**
 * 刷新回调函数
 */
final class BsListSonRefreshListener implements AutoListView.RefreshListener {
    final BsListSonActivity activity;

    BsListSonRefreshListener(BsListSonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.page = 1;
        this.activity.controller.loadList(this.activity.bsList, this.activity.page, this.activity.parentId);
    }
}
