/*
 * Shows a fetched car on the edit view. On success the view's status is cleared and the reply data
 * is cast to Car for showCar. On failure the status is cleared and the server message is shown.
 */
package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.carManger.model.Car;

final class LoadCarCallback implements ObjectCallback {
    final CarPresenter presenter;

    LoadCarCallback(CarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        presenter.view.clear();
        Car car = (Car) data;
        presenter.view.showCar(car);
    }

    @Override
    public final void onError(String message) {
        presenter.view.clear();
        presenter.view.showMessage(message);
    }
}
