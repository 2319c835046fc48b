/*
 * Completes the step started by VehicleLicensePhotoListener. Both outcomes close its loading
 * dialog, and success stores the returned key in activity.car.vehicleLicenseImage.
 */
package brameTra.carManger.view;

import brameTra.callback.SimpleCallback;

final class VehicleLicenseUploadCallback implements SimpleCallback
{
   final VehicleLicensePhotoListener parent;

   VehicleLicenseUploadCallback(VehicleLicensePhotoListener l)
   {
      this.parent = l;
   }

   @Override
   public void onSuccess(String key)
   {
      parent.activity.removeLoadingDialog();
      parent.activity.car.vehicleLicenseImage = key;
   }

   @Override
   public void onFail()
   {
      parent.activity.removeLoadingDialog();
      // On failure car.vehicleLicenseImage keeps its previous value.
      parent.activity.showShortToast("上传失败");
   }
}
