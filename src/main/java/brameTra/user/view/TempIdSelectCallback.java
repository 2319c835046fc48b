/*
 * Picker callback for the temporary ID photo. It previews the picked file on tempIdImage, opens a
 * loading dialog and starts the upload with a TempIdImageUploadCallback. A picker error is shown
 * as a long toast.
 */
package brameTra.user.view;

import cn.finalteam.galleryfinal.c_2;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

import brameTra.utils.BitmapUtils;

/**
 * 临时身份证
 */
final class TempIdSelectCallback implements c_2.a_2 {

    final UserActivity activity;
    TempIdSelectCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(List<PhotoInfo> photoInfoList) {
        // Only the first picked photo is used.
        String filePath = photoInfoList.get(0).getPhotoPath();
        this.activity.tempIdImage.setImageBitmap(BitmapUtils.loadBitmap(filePath));
        this.activity.showLoadingDialog("正在上传图片...");
        com.qiniu.a_2.a(filePath,
                new TempIdImageUploadCallback(this));
    }

    @Override
    public final void a(String errorMsg) {
        this.activity.showLongToast(errorMsg);
    }

}
