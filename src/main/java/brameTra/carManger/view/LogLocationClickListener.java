package brameTra.carManger.view;

import android.view.View;

import brameTra.carManger.model.CarLbsLog;

/**
 * Moves the map to the log's position and closes the popup.
 */
final class LogLocationClickListener implements View.OnClickListener
{
   final CarTrackLogActivity activity;
   final CarLbsLog log;

   LogLocationClickListener(CarTrackLogActivity a, CarLbsLog l)
   {
      this.activity = a;
      this.log = l;
   }

   @Override
   public void onClick(View view)
   {
      activity.selectBs(log.lat, log.lng);
      activity.popupWindow.dismiss();
   }
}
