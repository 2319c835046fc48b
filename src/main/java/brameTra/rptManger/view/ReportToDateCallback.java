/*
 * Applies a picked end date to the report screen's field and to both fragments, then refreshes
 * them so job and expense totals cover the same range.
 */
package brameTra.rptManger.view;

import brameTra.callback.RangeCallback;

final class ReportToDateCallback implements RangeCallback {

    final ReportDetailActivity activity;

    ReportToDateCallback(final ReportDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onRange(int year, int month, int day) {
        // selectedDate holds the formatted "to" date.
        activity.selectedDate = year + "-" + month + "-" + day;
        activity.dateToView.setText(activity.selectedDate);

        // Each fragment answers getDateTo from its own field, so the same text is copied into both
        // before the refresh.
        activity.jobFragment.dateTo = activity.selectedDate;
        activity.expendFragment.dateTo = activity.selectedDate;

        activity.refreshFragments();
    }
}
