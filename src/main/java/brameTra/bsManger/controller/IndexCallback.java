package brameTra.bsManger.controller;

import brameTra.callback.ObjectCallback;

final class IndexCallback implements ObjectCallback {
    final BsController controller;
    final int position;
    IndexCallback( BsController controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        this.controller.view.closeLoadingDialog();
        this.controller.view.showError(contentText);
        this.controller.view.removeById(this.position);
    }

    @Override
    public  void onError(String message) {
        this.controller.view.closeLoadingDialog();
        this.controller.view.showError(message);
    }
}
