/*
 * Picker callback for the vice license back photo. It previews the picked file on
 * viceLicenseBackImage, opens a loading dialog and starts the upload. The upload callback closes
 * the dialog and stores the path in user.driverLicenseViceImageBack. A picker error becomes a long
 * toast.
 */
package brameTra.user.view;

import cn.finalteam.galleryfinal.c_2;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

import brameTra.utils.BitmapUtils;

/**
 * 副驾驶证回调
 */
final class DriverLicenseViceBackSelectCallback implements c_2.a_2 {
    
	final UserActivity activity;
    DriverLicenseViceBackSelectCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(List<PhotoInfo> photoInfoList) {
        // Only the first picked photo is used.
        String filePath = photoInfoList.get(0).getPhotoPath();
        this.activity.viceLicenseBackImage.setImageBitmap(BitmapUtils.loadBitmap(filePath));
        this.activity.showLoadingDialog("正在上传图片...");
        com.qiniu.a_2.a(filePath,
                new DriverLicenseViceBackUploadCallback(this));
    }

    @Override
    public final void a(String errorMsg) {
        this.activity.showLongToast(errorMsg);
    }

}
