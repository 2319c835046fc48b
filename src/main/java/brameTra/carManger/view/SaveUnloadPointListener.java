/*
 * Saves a Bs passed to onResult as an unloading site through activity.unloadingSiteService.create
 * and reports through SaveUnloadPointCallback. Unlike the load point save, no description is sent.
 */
package brameTra.carManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

final class SaveUnloadPointListener implements ValueCallback
{
   final CarTrackLogActivity activity;
   /**
    * lat and lng serve only the callback's map move; the record uses bs.lat and bs.lng.
    */
   final double lat;
   final double lng;

   SaveUnloadPointListener(CarTrackLogActivity a, double la, double lo)
   {
      this.activity = a;
      this.lat = la;
      this.lng = lo;
   }

   @Override
   public void onResult(Object object)
   {
      if (object != null)
      {
         Bs bs = (Bs)object;
         activity.showLoadingDialog("正在保存卸点...");
         activity.unloadingSiteService.create(bs.bsName, bs.address, bs.status, bs.lat, bs.lng, bs.gpsRange, new SaveUnloadPointCallback(this));
      }
   }
}
