/*
 * Applies a picked car to the report screen and to both of its fragments, so the job and expense
 * lists filter by the same car, then refreshes both.
 */
package brameTra.rptManger.view;

import brameTra.callback.ValueCallback;
import brameTra.carManger.model.Car;

final class ReportCarCallback implements ValueCallback {

    final ReportDetailActivity activity;

    ReportCarCallback(final ReportDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onResult(final Object obj) {
        // obj must be a Car. carId holds the car id picked.
        Car car = (Car)obj;
        this.activity.carId = car.id;
        this.activity.carNumView.setText(car.carNum);

        // Each fragment answers getCarId from its own field, so the id is copied into both before
        // the refresh.
        this.activity.jobFragment.carId = activity.carId;
        this.activity.expendFragment.carId = activity.carId;

        this.activity.refreshFragments();

    }
}
