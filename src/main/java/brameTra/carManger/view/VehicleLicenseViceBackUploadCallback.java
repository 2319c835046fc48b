/*
 * Ends the vice licence back upload. Both outcomes remove the loading dialog, and success stores
 * the result text on the activity's car.
 */
package brameTra.carManger.view;

import brameTra.callback.SimpleCallback;

final class VehicleLicenseViceBackUploadCallback implements SimpleCallback
{
    final VehicleLicenseViceBackPhotoListener parent;

    VehicleLicenseViceBackUploadCallback(VehicleLicenseViceBackPhotoListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(String result) {
        parent.activity.removeLoadingDialog();
        parent.activity.car.vehicleLicenseViceImageBack = result;
    }

    @Override
    public final void onFail() {
        parent.activity.removeLoadingDialog();
        // On failure the car keeps its earlier value, while the preview set by the listener stays
        // on screen.
        parent.activity.showShortToast("上传失败");
    }
}
