/*
 * Saves a Bs passed to onResult through activity.bsService.create and reports the result through
 * SaveLoadPointCallback.
 */
package brameTra.carManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

final class SaveLoadPointListener implements ValueCallback
{
   final CarTrackLogActivity activity;
   /**
    * lat and lng are kept so the callback can re-centre the map; the record itself is saved with
    * bs.lat and bs.lng.
    */
   final double lat;
   final double lng;

   SaveLoadPointListener(CarTrackLogActivity a, double la, double lo)
   {
      this.activity = a;
      this.lat = la;
      this.lng = lo;
   }

   @Override
   public void onResult(Object object)
   {
      // A null result is ignored and no dialog is shown.
      if (object != null)
      {
         Bs bs = (Bs)object;
         activity.showLoadingDialog("正在保存装点...");
         activity.bsService.create(bs.bsName, bs.description, bs.address, bs.status, bs.lat, bs.lng, bs.gpsRange, new SaveLoadPointCallback(this));
      }
   }
}
