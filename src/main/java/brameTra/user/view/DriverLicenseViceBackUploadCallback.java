package brameTra.user.view;

import brameTra.callback.SimpleCallback;

/**
 * Both outcomes close the dialog the select callback opened. Only onSuccess writes
 * user.driverLicenseViceImageBack on the activity.
 */
final class DriverLicenseViceBackUploadCallback
	implements SimpleCallback	{

	final DriverLicenseViceBackSelectCallback owner;
	DriverLicenseViceBackUploadCallback(DriverLicenseViceBackSelectCallback owner){
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String filePath) {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.user.driverLicenseViceImageBack = filePath;
	}

	@Override
	public final void onFail() {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.showShortToast("上传失败");
	}

}
