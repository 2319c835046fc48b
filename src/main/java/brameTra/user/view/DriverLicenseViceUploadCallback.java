package brameTra.user.view;

import brameTra.callback.SimpleCallback;

/**
 * Both outcomes close the dialog the select callback opened. Only onSuccess writes
 * user.driverLicenseViceImage.
 */
final class DriverLicenseViceUploadCallback
	implements SimpleCallback	{

	final DriverLicenseViceSelectCallback owner;
	DriverLicenseViceUploadCallback(DriverLicenseViceSelectCallback owner){
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String filePath) {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.user.driverLicenseViceImage = filePath;
	}

	@Override
	public final void onFail() {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.showShortToast("上传失败");
	}

}
