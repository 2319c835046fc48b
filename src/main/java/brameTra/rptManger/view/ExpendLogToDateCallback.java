package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ExpendLogToDateCallback implements RangeCallback {

    final ExpendLogListActivity activity;

    ExpendLogToDateCallback(final ExpendLogListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onRange(int ntYear, int nMonth, int nDay) {
        // Unpadded year-month-day text, kept in keyword, then shown as the end date.
        activity.keyword = ntYear + "-" + nMonth + "-" + nDay;
        activity.dateToView.setText(activity.keyword);

        // The view is set before the refresh starts.
        activity.listView.triggerRefresh();
    }
}
