/*
 * Closes the activity's shared popup, which MarkerClickListener creates, when its close icon is
 * tapped.
 */
package brameTra.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
   final LocationSelectActivity activity;

   CloseClickListener(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {

      // The isShowing check makes a repeat tap do nothing.
      if (this.activity.pop.isShowing()) {
         this.activity.pop.dismiss();
      }
   }
}
