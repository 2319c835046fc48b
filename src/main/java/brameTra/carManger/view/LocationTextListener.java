/*
 * Puts a reverse-geocoded address into activity.popupAddressView after trimming it. Errors are
 * ignored, and empty text leaves the view unchanged.
 */
package brameTra.carManger.view;

import brameTra.callback.ObjectCallback;

final class LocationTextListener implements ObjectCallback
{
   final CarTrackLogActivity activity;

   LocationTextListener(CarTrackLogActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onSuccess(String address, Object result)
   {
      String r = result.toString();
      if (r != null && !r.equalsIgnoreCase(""))
      {
         int n = r.length();
         int i = r.indexOf("市");
         // Only the text after the first 市 is kept, and only when that 市 is past index 0.
         if (i > 0)
         {
            r = r.substring(i + 1, n);
         }
         activity.popupAddressView.setText(r);
      }
   }

   @Override
   public void onError(String error)
   {
   }
}
