package brameTra.user.view;

import brameTra.callback.SimpleCallback;

/**
 * Both outcomes close the dialog the select callback opened. Only onSuccess writes
 * user.driverRecordImage.
 */
final class DriverRecordUploadCallback
	implements SimpleCallback	{

	final DriverRecordSelectCallback owner;
	DriverRecordUploadCallback(DriverRecordSelectCallback owner){
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String filePath) {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.user.driverRecordImage = filePath;
	}

	@Override
	public final void onFail() {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.showShortToast("上传失败");
	}

}
