/*
 * Passes the tapped driver to DriverSelectActivity.setActivityResult and closes the activity.
 */
package brameTra.carManger.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.user.model.User;

final class DriverItemClickListener implements AdapterView.OnItemClickListener
{
   final DriverSelectActivity activity;

   DriverItemClickListener(DriverSelectActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onItemClick(AdapterView<?> view, View layout, int position, long id)
   {
      // position indexes activity.drivers directly, so the list adapter must keep the same order
      // as drivers.
      User user = activity.drivers.get(position);
      activity.setActivityResult(user);
      activity.finish();
   }
}
