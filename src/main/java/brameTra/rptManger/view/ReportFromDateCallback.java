package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ReportFromDateCallback implements RangeCallback {

    final ReportDetailActivity activity;

    ReportFromDateCallback(final ReportDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onRange(int ntYear, int nMonth, int nDay) {
        // carNum is reused here to hold the formatted "from" date.
        activity.carNum = ntYear + "-" + nMonth + "-" + nDay;
        activity.dateFromView.setText(activity.carNum);

        // Each fragment reads its own dateFrom field, not the activity's view, so both are set
        // before the refresh.
        activity.jobFragment.dateFrom = activity.carNum;
        activity.expendFragment.dateFrom = activity.carNum;

        activity.refreshFragments();
    }
}
