/*
 * Contract for a car editing screen: it shows a Car, exposes the car's id and the edited Car, and
 * submits.
 */
package brameTra.carManger.view;

import brameTra.carManger.model.Car;
import brameTra.view.PopupCallback;

public interface CarEditView extends PopupCallback
{
   void showCar(Car car);
   int getCarId();
   Car getCar();
   void submit();
}
