/*
 * Keeps a picked car's id as the shipment query's car filter, shows its number, and refreshes the
 * list so results follow the new car.
 */
package brameTra.rptManger.view;

import brameTra.callback.ValueCallback;
import brameTra.carManger.model.Car;

final class ShipmentCarSelectCallback implements ValueCallback {

    final ShipmentQueryListActivity activity;

    ShipmentCarSelectCallback(final ShipmentQueryListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onResult(final Object obj) {
        Car car = (Car)obj;
        this.activity.carId = car.id;
        this.activity.carNumView.setText(car.carNum);
        this.activity.listView.triggerRefresh();

    }
}
