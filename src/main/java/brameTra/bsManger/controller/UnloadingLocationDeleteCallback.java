/*
 * Finishes a delete started by UnloadingLocationPresenter.delete. On either outcome the loading
 * dialog closes and the server's text is shown. Only on success is the row with the captured id
 * removed from the view.
 */
package brameTra.bsManger.controller;

import brameTra.callback.ObjectCallback;

final class UnloadingLocationDeleteCallback implements ObjectCallback {
    final UnloadingLocationPresenter controller;
    final int id;
    UnloadingLocationDeleteCallback( UnloadingLocationPresenter controller, int id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        this.controller.view.closeLoadingDialog();
        this.controller.view.showError(contentText);
        this.controller.view.removeById(this.id);
    }

    @Override
    public  void onError(String message) {
        this.controller.view.closeLoadingDialog();
        this.controller.view.showError(message);
    }
}
