/*
 * Finishes the step begun by IdCardBackPhotoListener, reaching the activity through that owner:
 * both outcomes close the loading dialog; success saves the path in idCardImageBack, and failure
 * shows a short toast.
 */
package brameTra.user.view;

import brameTra.callback.SimpleCallback;

final class IdCardBackUploadCallback implements SimpleCallback {
    final IdCardBackPhotoListener owner;

    IdCardBackUploadCallback(IdCardBackPhotoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String photoPath) {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.user.idCardImageBack = photoPath;
    }

    @Override
    public final void onFail() {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.showShortToast("上传失败");
    }
}
