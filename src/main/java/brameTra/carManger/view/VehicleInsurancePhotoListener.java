/*
 * Handles picked photos for the vehicle insurance image on CarActivity. It previews the first
 * photo, then passes its path and a VehicleInsuranceUploadCallback to com.qiniu.a_2.a.
 */
package brameTra.carManger.view;

import android.graphics.Bitmap;

import cn.finalteam.galleryfinal.c_2;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

import brameTra.utils.BitmapUtils;

final class VehicleInsurancePhotoListener implements c_2.a_2
{
   final CarActivity activity;

   VehicleInsurancePhotoListener(CarActivity a)
   {
      this.activity = a;
   }

   @Override
   public void a(List<PhotoInfo> list)
   {
      // Only the first PhotoInfo in the list is used.
      String imagePath = list.get(0).getPhotoPath();
      Bitmap storeBitmap = BitmapUtils.loadBitmap(imagePath);
      activity.vehicleInsuranceImage.setImageBitmap(storeBitmap);
      // The loading dialog opened here is closed by VehicleInsuranceUploadCallback on either
      // outcome.
      activity.showLoadingDialog("正在上传图片...");
      com.qiniu.a_2.a(imagePath, new VehicleInsuranceUploadCallback(this));
   }

   @Override
   public void a(String message)
   {
      activity.showLongToast(message);
   }
}
