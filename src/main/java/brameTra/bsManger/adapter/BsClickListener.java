/*
 * Handles a tap on a Bs row's status icon by asking the service to flip the status between 0 and
 * -1.
 */
package brameTra.bsManger.adapter;

import android.view.View;

import brameTra.bsManger.model.Bs;

final class BsClickListener implements View.OnClickListener {

    final BsAdapter adapter;
    final Bs bs;
    BsClickListener(BsAdapter adapter, Bs bs) {
        this.adapter = adapter;
        this.bs = bs;
    }

    @Override
    public  void onClick(View v) {
        // Any nonzero status, not only -1, is sent as 0.
        int newStatus = this.bs.status == 0 ? -1 : 0;
        adapter.service.setStatus(this.bs.id, newStatus, adapter.isLocation, new BsToggleCallback(this));
    }
}
