/*
 * Applies the car picker's result to JobRecordActivity: the car id that JobRecordPresenter.save
 * checks and sends, and the carNum text shown on screen. A null result keeps the current choice.
 */
package brameTra.jobManger.view;

import brameTra.carManger.model.Car;
import brameTra.callback.ValueCallback;

final class CarSelectCallback implements ValueCallback {

	final JobRecordActivity activity;
	CarSelectCallback(JobRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onResult(Object value) {

		if(value!=null){
            Car car = (Car) value;
            activity.setCarId(car.id);
            activity.setCarNum(car.carNum);
        }
	}

}
