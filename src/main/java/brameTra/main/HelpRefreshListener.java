package brameTra.main;

import brameTra.widget.AutoListView;

/**
 * Pull-to-refresh: clears the help list and loads the first page into it.
 */
final class HelpRefreshListener implements AutoListView.RefreshListener {
    @Override
    public void onRefresh() {
        this.helpActivity.helps.clear();
        this.helpActivity.page = 1;
        this.helpActivity.presenter.loadHelps(this.helpActivity.helps, this.helpActivity.page);
    }

    HelpRefreshListener(HelpActivity activity) {
        this.helpActivity = activity;
    }

    private final HelpActivity helpActivity;
}
