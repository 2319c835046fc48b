/*
 * Completes the step started by VehicleInsurancePhotoListener. Both outcomes close its loading
 * dialog, and success stores the returned key in activity.car.vehicleInsuranceImage.
 */
package brameTra.carManger.view;

import brameTra.callback.SimpleCallback;

final class VehicleInsuranceUploadCallback implements SimpleCallback
{
   final VehicleInsurancePhotoListener parent;

   VehicleInsuranceUploadCallback(VehicleInsurancePhotoListener l)
   {
      this.parent = l;
   }

   @Override
   public void onSuccess(String key)
   {
      parent.activity.removeLoadingDialog();
      parent.activity.car.vehicleInsuranceImage = key;
   }

   @Override
   public void onFail()
   {
      parent.activity.removeLoadingDialog();
      // On failure car.vehicleInsuranceImage keeps its previous value.
      parent.activity.showShortToast("上传失败");
   }
}
