/*
 * List view of Car items that also shows CarInfo, messages and a progress indicator, and supplies
 * a date string through getDate.
 */
package brameTra.carManger.view;

import brameTra.carManger.model.Car;
import brameTra.carManger.model.CarInfo;
import brameTra.view.JobLocationListView;

public interface CarView extends JobLocationListView<Car> {
    void showCarInfo(CarInfo carInfo);
    void showMessage(String message);
    void showProgress(String message);
    String getDate();
    void hideProgress();
}
