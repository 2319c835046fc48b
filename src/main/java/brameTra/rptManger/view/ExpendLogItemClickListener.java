/*
 * Opens the expense detail screen for a tapped expense log row. It passes the date range as shown
 * on screen, the row's car id and number, and the screen's type and gas flag.
 */
package brameTra.rptManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import brameTra.rptManger.model.ExpendLog;

final class ExpendLogItemClickListener implements AdapterView.OnItemClickListener {

	final ExpendLogListActivity activity;

	ExpendLogItemClickListener(ExpendLogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Subtracting one maps list position 1 to the first log, as position 0 is not a log row.
		ExpendLog expendLog = this.activity.expendLogs.get(position-1);

		Bundle bundle=new Bundle();
		bundle.putString("date_from", this.activity.dateFromView.getText().toString());
		bundle.putString("date_to", this.activity.dateToView.getText().toString());
		bundle.putInt("car_id", expendLog.carId);
		bundle.putString("car_num", expendLog.carNum);
		bundle.putInt("type", activity.type);
		bundle.putBoolean("is_gas",activity.isGas);


		activity.startActivity(ExpendDetailListActivity.class,bundle);
	}
}
