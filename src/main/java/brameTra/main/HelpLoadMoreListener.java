/*
 * On a load-more request, advances the help activity's page counter and asks its presenter to load
 * that page into the same helps list.
 */
package brameTra.main;

import brameTra.widget.AutoListView;

final class HelpLoadMoreListener implements AutoListView.OnLoadListener {
    @Override
    public void onLoad() {
        this.helpActivity.page++;
        this.helpActivity.presenter.loadHelps(this.helpActivity.helps, this.helpActivity.page);
    }

    HelpLoadMoreListener(HelpActivity activity) {
        this.helpActivity = activity;
    }

    private final HelpActivity helpActivity;
}
