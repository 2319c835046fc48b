/*
 * Turns a RangeCallback result into text for CarActivity's insurance field.
 */
package brameTra.carManger.view;

import brameTra.callback.RangeCallback;

/**
 * Writes the picked date into the insurance due date field as "y-m-d".
 */
final class InsuranceDueDateListener implements RangeCallback
{
   final CarActivity activity;

   InsuranceDueDateListener(CarActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onRange(int y, int m, int d)
   {
      // The parts are joined as passed, with no zero padding and no +1, so month 3 and day 5 end
      // in "-3-5", not "-03-05".
      final String date = y + "-" + m + "-" + d;
      activity.insuranceDueDateText.setText(date);
   }
}
