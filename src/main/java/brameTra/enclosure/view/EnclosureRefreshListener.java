/*
 * Reloads from the first page on pull-to-refresh, reusing the activity's shared list and page
 * size.
 */
package brameTra.enclosure.view;

import brameTra.widget.AutoListView;

final class EnclosureRefreshListener implements AutoListView.RefreshListener {

    final EnclosureActivity activity;

    EnclosureRefreshListener(EnclosureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.page = 1;
        activity.presenter.loadEnclosures(activity.enclosures, activity.page, activity.pageSize);
    }
}
