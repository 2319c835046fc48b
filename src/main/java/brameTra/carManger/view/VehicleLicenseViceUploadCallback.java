/*
 * Completes the step started by VehicleLicenseVicePhotoListener. Both outcomes close its loading
 * dialog, and success stores the returned key in activity.car.vehicleLicenseViceImage.
 */
package brameTra.carManger.view;

import brameTra.callback.SimpleCallback;

final class VehicleLicenseViceUploadCallback implements SimpleCallback
{
   final VehicleLicenseVicePhotoListener parent;

   VehicleLicenseViceUploadCallback(VehicleLicenseVicePhotoListener l)
   {
      this.parent = l;
   }

   @Override
   public void onSuccess(String key)
   {
      parent.activity.removeLoadingDialog();
      parent.activity.car.vehicleLicenseViceImage = key;
   }

   @Override
   public void onFail()
   {
      parent.activity.removeLoadingDialog();
      // On failure car.vehicleLicenseViceImage keeps its previous value.
      parent.activity.showShortToast("上传失败");
   }
}
