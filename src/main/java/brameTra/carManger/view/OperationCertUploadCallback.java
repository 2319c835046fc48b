/*
 * Finishes the step begun by OperationCertPhotoListener. Both outcomes close the loading dialog;
 * success stores the key in activity.car.oc_image, and failure shows a short toast.
 */
package brameTra.carManger.view;

import brameTra.callback.SimpleCallback;

final class OperationCertUploadCallback implements SimpleCallback
{
   final OperationCertPhotoListener parent;

   OperationCertUploadCallback(OperationCertPhotoListener parent)
   {
      this.parent = parent;
   }

   @Override
   public void onSuccess(String key)
   {
      parent.activity.removeLoadingDialog();
      parent.activity.car.oc_image = key;
   }

   @Override
   public void onFail()
   {
      parent.activity.removeLoadingDialog();
      parent.activity.showShortToast("上传失败");
   }
}
