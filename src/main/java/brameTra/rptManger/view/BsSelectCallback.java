/*
 * Receives a station picked on another screen, keeps its id as the shipment query's station
 * filter, shows its name in the field and refreshes the list so results follow the choice.
 */
package brameTra.rptManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

final class BsSelectCallback implements ValueCallback {

    final ShipmentQueryListActivity activity;

    BsSelectCallback(final ShipmentQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object obj) {
        Bs bs = (Bs)obj;
        this.activity.bsId = bs.id;
        this.activity.bsFromView.setText(bs.bsName);

        this.activity.listView.triggerRefresh();


    }
}
