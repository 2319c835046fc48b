package brameTra.user.view;

import brameTra.callback.SimpleCallback;

/**
 * Closes the loading dialog on both paths. Only onFail stores a path, in user.workCardImage.
 */
final class WorkCardUploadCallback
	implements SimpleCallback	{

	final WorkCardPhotoListener owner;
	WorkCardUploadCallback(WorkCardPhotoListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void onFail(String filePath) {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.user.workCardImage = filePath;
	}

	@Override
	public final void onComplete() {
		this.owner.activity.removeLoadingDialog();
		this.owner.activity.showShortToast("上传失败");
	}

}
