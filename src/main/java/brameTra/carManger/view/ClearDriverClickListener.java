/*
 * Ends DriverSelectActivity with a placeholder User instead of a picked driver.
 */
package brameTra.carManger.view;

import android.view.View;

import brameTra.user.model.User;

final class ClearDriverClickListener implements View.OnClickListener
{
   final DriverSelectActivity activity;

   ClearDriverClickListener(DriverSelectActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onClick(View view)
   {
      // Id 0 and an empty name are returned in place of a real driver.
      User user = new User();
      user.id = 0;
      user.userName = "";
      activity.setActivityResult(user);
      activity.finish();
   }
}
