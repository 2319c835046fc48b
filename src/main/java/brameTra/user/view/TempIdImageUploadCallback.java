/*
 * Finishes the step begun through a TempIdSelectCallback, reaching the activity through that
 * owner's activity field: both outcomes close the loading dialog; success saves the path in
 * temp_id_image, and failure shows a short toast.
 */
package brameTra.user.view;

import brameTra.callback.SimpleCallback;

final class TempIdImageUploadCallback implements SimpleCallback {
    final TempIdSelectCallback owner;

    TempIdImageUploadCallback(TempIdSelectCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String photoPath) {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.user.temp_id_image = photoPath;
    }

    @Override
    public final void onFail() {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.showShortToast("上传失败");
    }
}
