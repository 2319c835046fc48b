/*
 * Loads the next page of BsListSonActivity's entries for parentId into bsList through the
 * controller.
 */
package brameTra.bsManger.view;

import brameTra.widget.AutoListView;

/**
 * 加载更多回调函数
 */
final class BsListSonLoadMoreListener implements AutoListView.OnLoadListener {
    final BsListSonActivity activity;

    BsListSonLoadMoreListener(BsListSonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoad() {
        // The page counter is shared with the refresh listener: from page 1 this requests page 2,
        // and refresh sets it back to 1.
        this.activity.page = this.activity.page + 1;
        this.activity.controller.loadList(this.activity.bsList, this.activity.page, this.activity.parentId);
    }
}
