/*
 * Saves the picked date as the maintenance cycle start and shows it in its text field.
 */
package brameTra.carManger.view;

import brameTra.callback.RangeCallback;

final class CarMaintDateSetListener implements RangeCallback
{
    final CarMaintActivity activity;

    CarMaintDateSetListener(CarMaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRange(int year, int month, int day) {
        // The parts are joined with dashes and not zero-padded, and month is used exactly as
        // received.
        activity.carMaint.cycleStartDate = year + "-" + (month) + "-" + (day);
        activity.cycleStartDateText.setText(activity.carMaint.cycleStartDate);
    }
}
