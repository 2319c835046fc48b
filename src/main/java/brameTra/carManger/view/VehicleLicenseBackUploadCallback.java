/*
 * Completes the step started by VehicleLicenseBackPhotoListener. Both outcomes close its loading
 * dialog, and success stores the returned key in activity.car.vehicleLicenseImageBack.
 */
package brameTra.carManger.view;

import brameTra.callback.SimpleCallback;

final class VehicleLicenseBackUploadCallback implements SimpleCallback
{
   final VehicleLicenseBackPhotoListener parent;

   VehicleLicenseBackUploadCallback(VehicleLicenseBackPhotoListener l)
   {
      this.parent = l;
   }

   @Override
   public void onSuccess(String key)
   {
      parent.activity.removeLoadingDialog();
      parent.activity.car.vehicleLicenseImageBack = key;
   }

   @Override
   public void onFail()
   {
      parent.activity.removeLoadingDialog();
      // On failure car.vehicleLicenseImageBack keeps its previous value.
      parent.activity.showShortToast("上传失败");
   }
}
