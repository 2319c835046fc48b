/*
 * Handles the result of BsLocationPresenter.save: whether the request succeeds or fails, it closes
 * the loading dialog and shows the message through showError.
 */
package brameTra.bsManger.controller;

import brameTra.callback.ObjectCallback;

final class BsSaveCallback implements ObjectCallback {
    final BsLocationPresenter presenter;
    BsSaveCallback(BsLocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        this.presenter.view.closeLoadingDialog();
        this.presenter.view.showError(contentText);
    }

    @Override
    public  void onError(String message) {
        this.presenter.view.closeLoadingDialog();
        this.presenter.view.showError(message);
    }
}
