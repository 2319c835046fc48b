/*
 * Applies a picked start date to the report screen's field and to both fragments, then refreshes
 * them so job and expense totals cover the same range.
 */
package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ReportFromDateCallback implements RangeCallback {

    final ReportDetailActivity activity;

    ReportFromDateCallback(final ReportDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onRange(int year, int month, int day) {
        // selectedDate holds the formatted "from" date.
        activity.selectedDate = year + "-" + month + "-" + day;
        activity.dateFromView.setText(activity.selectedDate);

        // Each fragment answers getDateFrom from its own field, so the same text is copied into
        // both before the refresh.
        activity.jobFragment.dateFrom = activity.selectedDate;
        activity.expendFragment.dateFrom = activity.selectedDate;

        activity.refreshFragments();
    }
}
