package brameTra.bsManger.view;

import brameTra.widget.AutoListView;

/**
 * 刷新的回调函数
 */
final class UnloadingSiteSonRefreshListener implements AutoListView.RefreshListener {
    final UnloadingSiteSonListActivity activity;

    UnloadingSiteSonRefreshListener(UnloadingSiteSonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Reloads the entries for page and parentId, passing the activity's own sites list.
        this.activity.presenter.loadSites(this.activity.page, this.activity.parentId, this.activity.sites);
    }
}
