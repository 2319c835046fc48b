/*
 * Opens a screen for the tapped car, chosen by the activity's listType: details for 0, maintenance
 * for 5, a job-log list for that car on the activity's date for 4, and a car track for 1 to 3 and
 * 6 to 9. Any other listType does nothing.
 */
package brameTra.carManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import brameTra.carManger.model.Car;
import brameTra.rptManger.view.JobLogDetailListActivity;

final class CarListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final CarListActivity activity;

    CarListItemClickListener(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are one ahead of carList indices, so position 1 is the first car; position 0
        // would give index -1 and throw.
        Car selectedCar = activity.carList.get(position - 1);
        switch (activity.listType) {
            case 0: {
                Intent intent = new Intent();
                intent.setClass(activity.context, CarActivity.class);
                intent.putExtra("id", selectedCar.id);
                activity.startActivity(intent);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9: {
                // The title text is passed along with the car to startCarTrack.
                String title = activity.titleText.getText().toString();
                CarListActivity.startCarTrack(activity, selectedCar, title);
                break;
            }
            case 4: {
                Bundle bundle = new Bundle();
                // Both ends of the date range take the activity's date, and the two site ids below
                // are passed as 0.
                bundle.putString("date_from", activity.date);
                bundle.putString("date_to", activity.date);
                bundle.putInt("bsId", 0);
                bundle.putInt("unloadingSiteId", 0);
                bundle.putInt("car_id", selectedCar.id);
                bundle.putString("car_num", selectedCar.carNum);
                activity.startActivity(JobLogDetailListActivity.class, bundle);
                break;
            }
            case 5: {
                Intent intent = new Intent();
                intent.setClass(activity.context, CarMaintActivity.class);
                intent.putExtra("id", selectedCar.id);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
