/*
 * Takes the reverse geocode answer for the selected point and stores its text as the address that
 * is saved with the result and shown in addressView.
 */
package brameTra.view;

import brameTra.callback.ObjectCallback;

final class ReverseGeoCallback implements ObjectCallback {
   final LocationSelectActivity activity;

   ReverseGeoCallback(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(String result, Object data) {
      this.activity.address = data.toString();
      this.activity.addressView.setText(this.activity.address);
   }

   @Override
   public final void onError(String error) {

   }

}
