package brameTra.carManger.view;

import brameTra.callback.SimpleCallback;

/**
 * Upload result for the operation certificate image. Both paths close the loading dialog.
 */
final class OperationCertUploadCallback implements SimpleCallback
{
   final CarPhotoSelectCallback presenter;

   OperationCertUploadCallback(CarPhotoSelectCallback presenter)
   {
      this.presenter = presenter;
   }

   @Override
   public void onFail(String key)
   {
      presenter.activity.removeLoadingDialog();
      // The key passed here goes into oc_image of the car being edited.
      presenter.activity.car.oc_image = key;
   }

   @Override
   public void onComplete()
   {
      presenter.activity.removeLoadingDialog();
      presenter.activity.showShortToast("上传失败");
   }
}
