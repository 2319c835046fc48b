/*
 * Dismisses the popup opened by MarkerClickListener when its save button is tapped, if it is still
 * showing.
 */
package brameTra.view;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
   final LocationSelectActivity activity;

   SaveClickListener(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      if (this.activity.pop.isShowing()) {
         this.activity.pop.dismiss();
      }
   }
}
