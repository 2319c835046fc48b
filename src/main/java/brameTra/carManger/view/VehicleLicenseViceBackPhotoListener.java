/*
 * Pairs with VehicleLicenseViceBackUploadCallback, which gets this listener and reaches the same
 * CarActivity through it when the upload ends.
 */
package brameTra.carManger.view;

import android.graphics.Bitmap;

import cn.finalteam.galleryfinal.c_2;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

import brameTra.utils.BitmapUtils;

/**
 * Takes the picked photo, previews it as the vice licence back image and starts its upload.
 */
final class VehicleLicenseViceBackPhotoListener implements c_2.a_2
{
    final CarActivity activity;

    VehicleLicenseViceBackPhotoListener(CarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(List<PhotoInfo> photoList) {
        // Only the first photo is used; an empty list throws here.
        String photoPath = photoList.get(0).getPhotoPath();
        Bitmap bitmap = BitmapUtils.loadBitmap(photoPath);
        // The preview is set before the upload starts, so it shows even if the upload then fails.
        activity.viceLicenseBackImage.setImageBitmap(bitmap);
        // The dialog opens after the preview is set. VehicleLicenseViceBackUploadCallback removes
        // it on both success and failure.
        activity.showLoadingDialog("正在上传图片...");
        com.qiniu.a_2.a(photoPath, new VehicleLicenseViceBackUploadCallback(this));
    }

    @Override
    public final void a(String message) {
        // A picker error only shows a toast; the image and the car's field stay as they were.
        activity.showLongToast(message);
    }
}
