/*
 * Receives the list of User drivers to display.
 */
package brameTra.carManger.view;

import java.util.List;

import brameTra.user.model.User;

public interface DriverListView
{
   void showDrivers(List<User> users);
}
