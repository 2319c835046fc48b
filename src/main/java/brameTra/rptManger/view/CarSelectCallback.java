/*
 * Keeps a picked car's id and plate number on the expense log screen. Unlike the shipment car
 * callback, it does not refresh the list itself.
 */
package brameTra.rptManger.view;

import brameTra.callback.ValueCallback;
import brameTra.carManger.model.Car;

final class CarSelectCallback implements ValueCallback {

    final ExpendLogListActivity activity;

    CarSelectCallback(final ExpendLogListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onResult(final Object obj) {
        Car car = (Car)obj;
        this.activity.carId = car.id;
        this.activity.carNumView.setText(car.carNum);

    }
}
