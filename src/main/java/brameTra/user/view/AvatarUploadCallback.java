/*
 * Finishes the step begun by AvatarPhotoListener: both outcomes close the loading dialog; success
 * stores the returned path in the user's avatar field, and failure shows a short toast.
 */
package brameTra.user.view;

import brameTra.callback.SimpleCallback;

final class AvatarUploadCallback implements SimpleCallback {
    final AvatarPhotoListener owner;

    AvatarUploadCallback(AvatarPhotoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String photoPath) {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.user.avatar = photoPath;
    }

    @Override
    public final void onFail() {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.showShortToast("上传失败");
    }
}
