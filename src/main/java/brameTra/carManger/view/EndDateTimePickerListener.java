/*
 * Second step of the time range chain started by StartDateTimePickerListener. It stores the end
 * time, switches to range mode and reloads the track.
 */
package brameTra.carManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.DateTimePickerDialog;

final class EndDateTimePickerListener implements DateTimePickerDialog.DatePickerListener
{
   final StartDateTimePickerListener parent;
   final DateTimePickerDialog dialog;

   EndDateTimePickerListener(StartDateTimePickerListener l, DateTimePickerDialog d)
   {
      this.parent = l;
      this.dialog = d;
   }

   @Override
   public void onDateSelected(String year, String month, String day, String hour, String minute)
   {
      // Built as "year-month-day hour:minute" from the strings as given, the same format as
      // timeFrom.
      parent.activity.timeTo = year + "-" + month + "-" + day + " " + hour + ":" + minute;
      // queryByTime 1 marks range mode and pairs with the timeFrom set in the first step.
      parent.activity.queryByTime = 1;
      parent.activity.resetView();
      parent.activity.presenter.loadTrack(ALVActionType.onRefresh, parent.activity.queryByTime, parent.activity.carId, parent.activity.timeFrom, parent.activity.timeTo);
      dialog.dismiss();
   }
}
