/*
 * Completes the step started by CommInsurancePhotoListener. Both outcomes close its loading
 * dialog, and success stores the returned key in activity.car.commInsuranceImage.
 */
package brameTra.carManger.view;

import brameTra.callback.SimpleCallback;

final class CommInsuranceUploadCallback implements SimpleCallback
{
   final CommInsurancePhotoListener parent;

   CommInsuranceUploadCallback(CommInsurancePhotoListener l)
   {
      this.parent = l;
   }

   @Override
   public void onSuccess(String key)
   {
      parent.activity.removeLoadingDialog();
      parent.activity.car.commInsuranceImage = key;
   }

   @Override
   public void onFail()
   {
      parent.activity.removeLoadingDialog();
      // On failure car.commInsuranceImage keeps its previous value.
      parent.activity.showShortToast("上传失败");
   }
}
