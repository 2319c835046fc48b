/*
 * Click handler that dismisses the activity's popupWindow if it is showing; when the popup is
 * already hidden, the click is ignored.
 */
package brameTra.enclosure.view;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

	final EnclosureDetialActivity activity;

	DismissDialogClickListener(EnclosureDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}
}
