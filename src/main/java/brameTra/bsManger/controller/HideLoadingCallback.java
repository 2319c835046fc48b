/*
 * Closes the loading dialog of an UnloadingLocationPresenter's view and shows the message; it does
 * the same on success and on error.
 */
package brameTra.bsManger.controller;

import brameTra.callback.ObjectCallback;

final class HideLoadingCallback implements ObjectCallback {

    final UnloadingLocationPresenter controller;
    HideLoadingCallback(UnloadingLocationPresenter controller) {
        this.controller = controller;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        this.controller.view.closeLoadingDialog();
        this.controller.view.showError(contentText);
    }

    @Override
    public  void onError(String message) {
        this.controller.view.closeLoadingDialog();
        this.controller.view.showError(message);
    }
}
