/*
 * Drives the car edit screen. save, load and delete each read the car or its id from the view,
 * show a status text and send a request. Each reply goes to its own callback. A car id of 0 marks
 * a new car.
 */
package brameTra.carManger.presenter;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.carManger.model.Car;
import brameTra.carManger.view.CarEditView;

public final class CarPresenter extends BaseDataLoader<Car> {
    CarEditView view;

    public CarPresenter(CarEditView view) {
        super();
        this.view = view;
    }

    public final void save() {
        // For example, id 0 sends addCar with AddCarCallback, and id 17 sends updateCar with
        // UpdateCarCallback. Both callbacks call submit on the view only on success.
        if (view.getCarId() == 0) {
            ApiRequest request = ApiRequests.addCar(view.getCar());
            view.showError("正在新增...");
            loadRaw(request, new AddCarCallback(this));
        } else {
            view.showError("正在更新...");
            ApiRequest request = ApiRequests.updateCar(view.getCar());
            loadRaw(request, new UpdateCarCallback(this));
        }
    }

    public final void load() {
        ApiRequest request = ApiRequests.getCarDetail(view.getCarId());
        view.showError("正在查询...");
        // loadObject is used here because LoadCarCallback casts the reply data to a Car.
        loadObject(request, new LoadCarCallback(this));
    }

    public final void delete() {
        ApiRequest request = ApiRequests.deleteCar(view.getCarId());
        view.showError("正在删除...");
        loadRaw(request, new DeleteCarCallback(this));
    }
}
