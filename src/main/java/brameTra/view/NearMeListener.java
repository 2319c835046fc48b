/*
 * Asks for the distance from the last stored position to the activity's selected-point marker, not
 * the tapped location, and shows the answer as a toast.
 */
package brameTra.view;

import android.view.View;

final class NearMeListener implements View.OnClickListener {
   final LocationSelectActivity activity;

   NearMeListener(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      activity.distanceQuery.query(activity.myLocation.latitude, activity.myLocation.longitude,
              activity.marker.getPosition().latitude, activity.marker.getPosition().longitude, new ToastCallback(this));
   }
}
