package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ExpendLogFromDateCallback implements RangeCallback {

    final ExpendLogListActivity activity;

    ExpendLogFromDateCallback(final ExpendLogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRange(int ntYear, int nMonth, int nDay) {
        // Unpadded year-month-day text, kept in keyword, then shown as the start date.
        activity.keyword = ntYear + "-" + nMonth + "-" + nDay;
        activity.dateFromView.setText(activity.keyword);

        // The view is set before the refresh starts.
        activity.listView.triggerRefresh();
    }
}
