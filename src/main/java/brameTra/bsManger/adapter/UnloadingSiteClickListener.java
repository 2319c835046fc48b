/*
 * Handles a tap on an unloading site's status icon by asking the service to flip the status
 * between 0 and -1, and passes a callback that updates the row.
 */
package brameTra.bsManger.adapter;

import android.view.View;

import brameTra.bsManger.model.UnloadingSite;

final class UnloadingSiteClickListener implements View.OnClickListener {

    final UnloadingSiteAdapter adapter;
    final UnloadingSite site;
    UnloadingSiteClickListener(UnloadingSiteAdapter adapter, UnloadingSite site) {
        this.adapter = adapter;
        this.site = site;
    }

    @Override
    public  void onClick(View v) {
        // Any nonzero status, not only -1, is sent as 0.
        int newStatus = this.site.status == 0 ? -1 : 0;
        adapter.service.setStatus(this.site.id, newStatus, adapter.isLocation, new UnloadingSiteToggleCallback(this));
    }
}
