/*
 * First step of picking a time range: it stores the start time on CarTrackLogActivity and opens a
 * second picker. That picker's EndDateTimePickerListener completes the range and reloads the
 * track.
 */
package brameTra.carManger.view;

import brameTra.widget.DateTimePickerDialog;

final class StartDateTimePickerListener implements DateTimePickerDialog.DatePickerListener
{
   final CarTrackLogActivity activity;
   final DateTimePickerDialog dialog;

   StartDateTimePickerListener(CarTrackLogActivity a, DateTimePickerDialog d)
   {
      this.activity = a;
      this.dialog = d;
   }

   @Override
   public void onDateSelected(String year, String month, String day, String hour, String minute)
   {
      activity.timeFrom = year + "-" + month + "-" + day + " " + hour + ":" + minute;
      activity.date = year + "-" + month + "-" + day;
      // date and endDate split the start into its day part and its hour:minute part.
      activity.endDate = hour + ":" + minute;
      dialog.dismiss();
      DateTimePickerDialog endDateDialog = new DateTimePickerDialog(activity, "请选择结束日期");
      endDateDialog.show();
      // The new listener keeps this instance, so the end step can reach activity through it.
      endDateDialog.setListener(new EndDateTimePickerListener(this, endDateDialog));
   }
}
