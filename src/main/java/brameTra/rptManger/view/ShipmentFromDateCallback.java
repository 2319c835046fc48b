/*
 * Writes a picked start date as unpadded year-month-day text into the shipment query's start field
 * and refreshes the list. getDateFrom reads that field back as the filter.
 */
package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ShipmentFromDateCallback implements RangeCallback {

    final ShipmentQueryListActivity activity;

    ShipmentFromDateCallback(final ShipmentQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRange(int year, int month, int day) {
        activity.selectedDate = year + "-" + month + "-" + day;
        activity.dateFromView.setText(activity.selectedDate);

        activity.listView.triggerRefresh();
    }
}
