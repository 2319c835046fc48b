/*
 * Receives the user picked for a car, stores that user's id on CarActivity's car and shows the
 * user's name in its text view.
 */
package brameTra.carManger.view;

import brameTra.callback.ValueCallback;
import brameTra.user.model.User;

final class CarUserPickListener implements ValueCallback {
  final CarActivity activity;
  CarUserPickListener(CarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object value) {
    User user =  (User)value;
    activity.car.userId = user.id;
    activity.userNameText.setText(user.userName);
  }
}
