/*
 * Switches CarTrackLogActivity to a whole-day track query for the picked date and reloads the
 * track.
 */
package brameTra.carManger.view;

import brameTra.callback.RangeCallback;
import brameTra.enums.ALVActionType;

final class DateSelectListener implements RangeCallback
{
   final CarTrackLogActivity activity;

   DateSelectListener(CarTrackLogActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onRange(int y, int m, int d)
   {
      // queryByTime 0, together with null timeFrom and timeTo, selects the day query.
      activity.queryByTime = 0;
      activity.timeFrom = null;
      activity.timeTo = null;
      // The parts are not zero-padded: month 3 and day 5 end in "-3-5".
      activity.date = y + "-" + m + "-" + d;
      activity.endDate = "";
      activity.resetView();
      activity.presenter.loadTrack(ALVActionType.onRefresh, activity.queryByTime, activity.carId, activity.timeFrom, activity.timeTo);
   }
}
