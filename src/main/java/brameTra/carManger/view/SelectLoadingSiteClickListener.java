/*
 * Carries one CarLbsLog so that a popup row can pass its coordinates to CarTrackLogActivity.
 */
package brameTra.carManger.view;

import android.view.View;

import brameTra.carManger.model.CarLbsLog;

/**
 * Picks the main loading site for a sub-site at the log's position and closes the popup.
 */
final class SelectLoadingSiteClickListener implements View.OnClickListener
{
   final CarTrackLogActivity activity;
   final CarLbsLog log;

   SelectLoadingSiteClickListener(CarTrackLogActivity a, CarLbsLog l)
   {
      this.activity = a;
      this.log = l;
   }

   @Override
   public void onClick(View view)
   {
      activity.selectBs(log.lat, log.lng);
      // selectBs runs before the dismiss, so the popup stays open while the selection is being
      // made.
      activity.popupWindow.dismiss();
   }
}
