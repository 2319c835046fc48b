/*
 * Opens the track log screen for the car currently selected in the host fragment, passing the
 * car's number, its id and the device's current screen orientation as extras.
 */
package brameTra.main;

import android.content.Intent;
import android.view.View;

import brameTra.carManger.view.CarTrackLogActivity;

final class CarTrackClickListener implements View.OnClickListener {

    final CarMonitorFragment host;

    CarTrackClickListener(CarMonitorFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // host.selectedCar must be set before any click, since both its number and id are read
        // here.
        intent.putExtra("carNum", host.selectedCar.carNum);
        intent.putExtra("orientation", host.context.getResources
                        ().getConfiguration().orientation);
        intent.putExtra("car_id", host.selectedCar.id);
        intent.setClass(host.context, CarTrackLogActivity.class);
        host.startActivity(intent);
    }
}
