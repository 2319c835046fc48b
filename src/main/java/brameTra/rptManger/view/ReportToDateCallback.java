package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ReportToDateCallback implements RangeCallback {

    final ReportDetailActivity activity;

    ReportToDateCallback(final ReportDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onRange(int ntYear, int nMonth, int nDay) {
        // carNum is reused here to hold the formatted "to" date.
        activity.carNum = ntYear + "-" + nMonth + "-" + nDay;
        activity.dateToView.setText(activity.carNum);

        // Both fragments read their own dateTo field, so both are updated before refreshing.
        activity.jobFragment.dateTo = activity.carNum;
        activity.expendFragment.dateTo = activity.carNum;

        activity.refreshFragments();
    }
}
