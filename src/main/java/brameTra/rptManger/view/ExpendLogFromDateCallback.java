package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ExpendLogFromDateCallback implements RangeCallback {

    final ExpendLogListActivity activity;

    ExpendLogFromDateCallback(final ExpendLogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRange(int year, int month, int day) {
        // Unpadded year-month-day text, kept in selectedDate, then shown as the start date.
        activity.selectedDate = year + "-" + month + "-" + day;
        activity.dateFromView.setText(activity.selectedDate);

        // The view is set before the refresh starts.
        activity.listView.triggerRefresh();
    }
}
