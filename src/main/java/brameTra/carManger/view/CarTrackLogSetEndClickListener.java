/*
 * Popup button handler bound to one CarLbsLog. It starts adding an unloading site at that log's
 * position, then dismisses the activity's popup window.
 */
package brameTra.carManger.view;

import android.view.View;

import brameTra.carManger.model.CarLbsLog;

final class CarTrackLogSetEndClickListener implements View.OnClickListener {
    final CarTrackLogActivity activity;
    final CarLbsLog log;
    CarTrackLogSetEndClickListener(CarTrackLogActivity activity, CarLbsLog log){
        this.activity = activity;
        this.log = log;
    }
    @Override
    public final void onClick(View view) {
        activity.addUnloadingSite(log.lat, log.lng);
        activity.popupWindow.dismiss();
    }
}
