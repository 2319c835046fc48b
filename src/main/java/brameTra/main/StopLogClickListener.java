/*
 * Opens CarStopLogActivity for the fragment's selected car, passing its number and id under the
 * keys carNum and carId; the receiving activity must use these exact names.
 */
package brameTra.main;

import android.content.Intent;
import android.view.View;

import brameTra.carManger.view.CarStopLogActivity;

final class StopLogClickListener implements View.OnClickListener {
    final CarMonitorFragment fragment;

    StopLogClickListener(CarMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("carNum", this.fragment.selectedCar.carNum);
        intent.putExtra("carId", this.fragment.selectedCar.id);
        intent.setClass(this.fragment.context, CarStopLogActivity.class);
        this.fragment.startActivity(intent);
    }
}
