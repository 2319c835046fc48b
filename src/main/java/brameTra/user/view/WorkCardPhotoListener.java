/*
 * Handles the gallery picker's result for the work card. The photo is previewed in workCardImage
 * and then uploaded with a WorkCardUploadCallback that holds this listener. A picker error only
 * shows a long toast.
 */
package brameTra.user.view;

import cn.finalteam.galleryfinal.c_2;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

import brameTra.utils.BitmapUtils;

final class WorkCardPhotoListener implements c_2.a_2 {
    final UserActivity activity;

    WorkCardPhotoListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(List<PhotoInfo> photoList) {
        // Only the first picked photo is used, and an empty list throws IndexOutOfBoundsException.
        // The preview is set before the upload starts.
        String photoPath = photoList.get(0).getPhotoPath();
        this.activity.workCardImage.setImageBitmap(BitmapUtils.loadBitmap(photoPath));
        this.activity.showLoadingDialog("正在上传图片...");
        // The upload's end is handled by WorkCardUploadCallback, which reaches the same
        // UserActivity through this listener.
        com.qiniu.a_2.a(photoPath, new WorkCardUploadCallback(this));
    }

    @Override
    public final void a(String errorMsg) {
        this.activity.showLongToast(errorMsg);
    }
}
