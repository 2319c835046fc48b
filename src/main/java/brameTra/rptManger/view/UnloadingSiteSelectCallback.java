/*
 * Keeps a picked unloading site's id as the shipment query's site filter, shows the site's name,
 * and refreshes the list so the results follow the new site.
 */
package brameTra.rptManger.view;

import brameTra.bsManger.model.UnloadingSite;
import brameTra.callback.ValueCallback;

final class UnloadingSiteSelectCallback implements ValueCallback {

    final ShipmentQueryListActivity activity;

    UnloadingSiteSelectCallback(final ShipmentQueryListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onResult(final Object obj) {
        UnloadingSite site = (UnloadingSite)obj;
        this.activity.unloadingSiteId = site.id;
        this.activity.unloadingView.setText(site.unloadingSite);
        this.activity.listView.triggerRefresh();

    }
}
