/*
 * Receives the car picked on CarSelectActivity, stores its id in the activity's carId (which
 * getCarId returns) and shows its number; a null result keeps the earlier choice.
 */
package brameTra.expendMange.view;

import brameTra.callback.ValueCallback;
import brameTra.carManger.model.Car;

final class ExpendRecordCarCallback implements ValueCallback {

    final ExpendRecordActivity activity;

    ExpendRecordCarCallback(ExpendRecordActivity activity){this.activity =activity;}

    @Override
    public final void onResult(Object result) {
        if(result != null) {
            Car car = (Car)result;
            activity.carId = car.id;
            activity.carNumView.setText(car.carNum);
        }
    }
}
