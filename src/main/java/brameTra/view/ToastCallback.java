/*
 * Shows the distance query's answer as a long toast, using the returned text on success and the
 * error text on failure; it reaches the activity through NearMeListener.
 */
package brameTra.view;

import brameTra.callback.ObjectCallback;

final class ToastCallback implements ObjectCallback {
   final NearMeListener parent;

   ToastCallback(NearMeListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onSuccess(String data, Object obj) {
      this.parent.activity.showLongToast(data);
   }

   @Override
   public final void onError(String error) {
      this.parent.activity.showLongToast(error);
   }
}
