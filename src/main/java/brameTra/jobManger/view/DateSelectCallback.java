/*
 * Writes a picked date into JobRecordActivity's date field, which save sends, and into its date
 * view.
 */
package brameTra.jobManger.view;

import brameTra.callback.RangeCallback;

final class DateSelectCallback implements RangeCallback {

	final JobRecordActivity activity;
	DateSelectCallback(JobRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onRange(int year, int month, int day) {
		// The parts are joined without zero padding, so month 3 and day 5 end the text as "-3-5".
		activity.date = year + "-" + month + "-" + day;
        activity.dateView.setText(activity.date);
	}

}
