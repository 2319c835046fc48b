/*
 * Opens InstructionActivity for the fragment's selected car, passing its number, id and gpsId
 * under the keys car_num, car_id and gps_id.
 */
package brameTra.main;

import android.content.Intent;
import android.view.View;

import brameTra.instruction.InstructionActivity;

final class InstructionClickListener implements View.OnClickListener {
    final CarMonitorFragment fragment;

    InstructionClickListener(CarMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // selectedCar is read at tap time, so the extras describe the car selected when the button
        // is pressed.
        intent.putExtra("car_num", this.fragment.selectedCar.carNum);
        intent.putExtra("car_id", this.fragment.selectedCar.id);
        intent.putExtra("gps_id", this.fragment.selectedCar.gpsId);
        intent.setClass(this.fragment.context, InstructionActivity.class);
        this.fragment.startActivity(intent);
    }
}
