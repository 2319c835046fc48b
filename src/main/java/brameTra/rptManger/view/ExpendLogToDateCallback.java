package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ExpendLogToDateCallback implements RangeCallback {

    final ExpendLogListActivity activity;

    ExpendLogToDateCallback(final ExpendLogListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onRange(int year, int month, int day) {
        // Unpadded year-month-day text, kept in selectedDate, then shown as the end date.
        activity.selectedDate = year + "-" + month + "-" + day;
        activity.dateToView.setText(activity.selectedDate);

        // The view is set before the refresh starts.
        activity.listView.triggerRefresh();
    }
}
