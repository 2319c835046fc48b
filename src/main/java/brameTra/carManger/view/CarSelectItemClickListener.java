/*
 * Returns the tapped car, looked up by list position in displayedCars, as CarSelectActivity's
 * result and then finishes that activity.
 */
package brameTra.carManger.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.carManger.model.Car;

final class CarSelectItemClickListener implements AdapterView.OnItemClickListener {
  final CarSelectActivity activity;

  CarSelectItemClickListener(CarSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    // position must index displayedCars.
    Car car=activity.displayedCars.get(position);
    activity.setActivityResult(car);
    activity.finish();
  }
}
