package brameTra.enclosure.view;

import brameTra.callback.ValueCallback;
import brameTra.carManger.model.Car;

/**
 * A null result is ignored and nothing is sent.
 */
final class CarSelectCallback implements ValueCallback {

	final MySelectCarActivity activity;

	CarSelectCallback(MySelectCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj) {
		if (obj != null) {
			Car car = (Car) obj;
			// The car id is stored in selectedCarId and then sent with fenceId.
			activity.selectedCarId = car.id;
			activity.presenter.addFenceCar(activity.selectedCarId, activity.fenceId);
		}
	}
}
