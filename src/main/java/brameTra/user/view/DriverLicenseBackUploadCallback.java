/*
 * Finishes the step begun by DriverLicenseBackPhotoListener, reaching the activity through that
 * owner: both outcomes close the loading dialog; success saves the path in driverLicenseImageBack,
 * and failure shows a short toast.
 */
package brameTra.user.view;

import brameTra.callback.SimpleCallback;

final class DriverLicenseBackUploadCallback implements SimpleCallback {
    final DriverLicenseBackPhotoListener owner;

    DriverLicenseBackUploadCallback(DriverLicenseBackPhotoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String photoPath) {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.user.driverLicenseImageBack = photoPath;
    }

    @Override
    public final void onFail() {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.showShortToast("上传失败");
    }
}
