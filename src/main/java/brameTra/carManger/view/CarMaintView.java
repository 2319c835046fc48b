/*
 * Contract for a screen that shows one CarMaint and returns it and its id.
 */
package brameTra.carManger.view;

import brameTra.carManger.model.CarMaint;
import brameTra.view.PopupCallback;

public interface CarMaintView extends PopupCallback
{
   void showMaint(CarMaint maint);
   CarMaint getMaint();
   int getMaintId();
}
