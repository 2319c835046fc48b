/*
 * Click handler that closes MySelectCarActivity by calling finish on it, whichever view was
 * clicked.
 */
package brameTra.enclosure.view;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	
	final MySelectCarActivity activity;

	FinishClickListener(MySelectCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
