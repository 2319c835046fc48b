/*
 * Puts a reverse-geocoded address into the playback header, activity.topAddressView, after
 * trimming it. Errors are ignored, and empty text leaves the view unchanged.
 */
package brameTra.carManger.view;

import brameTra.callback.ObjectCallback;

final class AddressResultListener implements ObjectCallback
{
   final TrackPlaybackTicker parent;

   AddressResultListener(TrackPlaybackTicker t)
   {
      this.parent = t;
   }

   @Override
   public void onSuccess(String address, Object result)
   {
      String r = result.toString();
      if (r != null && !r.equalsIgnoreCase(""))
      {
         int n = r.length();
         int i = r.indexOf("市");
         // Text up to and including the first 市 is dropped, so "A市B路" becomes "B路"; a 市 at index 0
         // leaves the text whole.
         if (i > 0)
         {
            r = r.substring(i + 1, n);
         }
         parent.activity.topAddressView.setText(r);
      }
   }

   @Override
   public void onError(String error)
   {
   }
}
