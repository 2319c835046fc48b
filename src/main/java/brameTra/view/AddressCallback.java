/*
 * Writes a reverse geocode answer into the TextView it was given. MarkerClickListener passes the
 * popup's address line, so the activity's own address stays untouched.
 */
package brameTra.view;

import android.widget.TextView;

import brameTra.callback.ObjectCallback;

final class AddressCallback implements ObjectCallback {

   final LocationSelectActivity activity;
   final TextView addressView;

   AddressCallback(LocationSelectActivity activity, TextView textView) {
      this.activity = activity;
      this.addressView = textView;
   }

   @Override
   public final void onSuccess(String status, Object address) {
      this.addressView.setText(address.toString());
   }

   @Override
   public final void onError(String error) {

   }
}
