/*
 * Handles the gallery picker's result for the operation certificate. The first picked photo is
 * shown in ocImage and then uploaded with an OperationCertUploadCallback that holds this listener.
 * A picker error turns into a toast.
 */
package brameTra.carManger.view;

import android.graphics.Bitmap;

import cn.finalteam.galleryfinal.c_2;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.qiniu.a_2;

import java.util.List;

import brameTra.utils.BitmapUtils;

final class OperationCertPhotoListener implements c_2.a_2 {
    final CarActivity activity;
    OperationCertPhotoListener(CarActivity activity){
        this.activity = activity;
    }
    @Override
    public final void a(List<PhotoInfo> list) {
        // Only the first selected photo is used, so the list must hold at least one entry.
        String path = list.get(0).getPhotoPath();
        Bitmap bitmap = BitmapUtils.loadBitmap(path);
        // The preview is set before the upload starts, so it appears whatever the upload result.
        activity.ocImage.setImageBitmap(bitmap);

        // The loading dialog is still open when this method returns; it is not closed anywhere in
        // this class.
        activity.showLoadingDialog("正在上传图片...");
        a_2.a(path, new OperationCertUploadCallback(this));
    }

    @Override
    public final void a(String msg) {
        // Failures from the picker are shown as a long toast.
        activity.showLongToast(msg);
    }
}
