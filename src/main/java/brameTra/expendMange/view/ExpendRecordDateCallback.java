/*
 * Writes the picked date to ExpendRecordActivity as year-month-day with no zero padding, so month
 * 3 day 5 ends in "-3-5", and shows that same text.
 */
package brameTra.expendMange.view;

import brameTra.callback.RangeCallback;

final class ExpendRecordDateCallback implements RangeCallback {

    final ExpendRecordActivity activity;

    ExpendRecordDateCallback(ExpendRecordActivity activity) { this.activity =activity;}

    @Override
    public final void onRange(int year, int month, int day) {
        activity.date = "" + year+ "-" + month + "-" + day;
        activity.dateView.setText(activity.date);
    }
}
