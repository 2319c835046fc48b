/*
 * Finishes the step begun by DriverLicensePhotoListener, reaching the activity through that owner:
 * both outcomes close the loading dialog; success saves the path in driverLicenseImage, and
 * failure shows a short toast.
 */
package brameTra.user.view;

import brameTra.callback.SimpleCallback;

final class DriverLicenseUploadCallback implements SimpleCallback {
    final DriverLicensePhotoListener owner;

    DriverLicenseUploadCallback(DriverLicensePhotoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String photoPath) {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.user.driverLicenseImage = photoPath;
    }

    @Override
    public final void onFail() {
        this.owner.activity.removeLoadingDialog();
        this.owner.activity.showShortToast("上传失败");
    }
}
