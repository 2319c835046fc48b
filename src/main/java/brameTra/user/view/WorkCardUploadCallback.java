package brameTra.user.view;

import brameTra.callback.SimpleCallback;

/**
 * Closes the loading dialog on both paths. Only onSuccess stores a path, in user.workCardImage.
 */
final class WorkCardUploadCallback
	implements SimpleCallback	{

	final WorkCardPhotoListener owner;
	WorkCardUploadCallback(WorkCardPhotoListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void onSuccess(String filePath) {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.user.workCardImage = filePath;
	}

	@Override
	public final void onFail() {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.showShortToast("上传失败");
	}

}
