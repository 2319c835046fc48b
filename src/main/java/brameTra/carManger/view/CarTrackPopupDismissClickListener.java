/*
 * Closes the activity's popup window when clicked. It checks isShowing first, so a click while the
 * popup is closed does nothing.
 */
package brameTra.carManger.view;

import android.view.View;

final class CarTrackPopupDismissClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackPopupDismissClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
