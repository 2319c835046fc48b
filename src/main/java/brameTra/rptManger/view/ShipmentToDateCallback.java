/*
 * Writes a picked end date as unpadded year-month-day text into the shipment query's end field and
 * refreshes the list. getDateTo reads that field back as the filter.
 */
package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ShipmentToDateCallback implements RangeCallback {

    final ShipmentQueryListActivity activity;

    ShipmentToDateCallback(final ShipmentQueryListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onRange(int year, int month, int day) {
        activity.selectedDate = year + "-" + month + "-" + day;
        activity.dateToView.setText(activity.selectedDate);

        activity.listView.triggerRefresh();
    }
}
