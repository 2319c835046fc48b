/*
 * Turns a RangeCallback result into text for CarActivity's inspection field.
 */
package brameTra.carManger.view;

import brameTra.callback.RangeCallback;

/**
 * Writes the picked date into the inspection due date field as "y-m-d".
 */
final class InspectDueDateListener implements RangeCallback
{
   final CarActivity activity;

   InspectDueDateListener(CarActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onRange(int y, int m, int d)
   {
      // The parts are joined as passed, with no zero padding and no +1, so month 3 and day 5 end
      // in "-3-5", not "-03-05".
      final String date = y + "-" + m + "-" + d;
      activity.inspectDueDateText.setText(date);
   }
}
