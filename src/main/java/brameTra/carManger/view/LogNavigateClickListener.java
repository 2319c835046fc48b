package brameTra.carManger.view;

import android.view.View;

import brameTra.carManger.model.CarLbsLog;

/**
 * Shows the log's position for navigation and closes the popup.
 */
final class LogNavigateClickListener implements View.OnClickListener
{
   final CarTrackLogActivity activity;
   final CarLbsLog log;

   LogNavigateClickListener(CarTrackLogActivity a, CarLbsLog l)
   {
      this.activity = a;
      this.log = l;
   }

   @Override
   public void onClick(View view)
   {
      activity.selectUnloadingSite(log.lat, log.lng);
      activity.popupWindow.dismiss();
   }
}
