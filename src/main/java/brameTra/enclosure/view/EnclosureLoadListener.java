/*
 * Loads the next page when the list asks for more. page goes up by 1 before the request, so the
 * first load-more asks for page 2.
 */
package brameTra.enclosure.view;

import brameTra.widget.AutoListView;

final class EnclosureLoadListener implements AutoListView.OnLoadListener {

    final EnclosureActivity activity;

    EnclosureLoadListener(EnclosureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoad() {
        activity.page += 1;
        activity.presenter.loadEnclosures(activity.enclosures, activity.page, activity.pageSize);
    }
}
