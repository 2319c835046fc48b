/*
 * Finishes the step begun by IdCardPhotoListener: both outcomes close the loading dialog; success
 * stores the returned path in the user's idCardImage field, and failure shows a short toast.
 */
package brameTra.user.view;

import brameTra.callback.SimpleCallback;

final class IdCardUploadCallback implements SimpleCallback {
    final IdCardPhotoListener owner;

    IdCardUploadCallback(IdCardPhotoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String photoPath) {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.user.idCardImage = photoPath;
    }

    @Override
    public final void onFail() {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.showShortToast("上传失败");
    }
}
