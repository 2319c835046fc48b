/*
 * Handles the result of BsLocationPresenter.delete: in both outcomes it closes the loading dialog
 * and shows the message, and only on success does it remove the row.
 */
package brameTra.bsManger.controller;

import brameTra.callback.ObjectCallback;

final class BsDeleteCallback implements ObjectCallback {
    final BsLocationPresenter presenter;
    final int recordId;
    BsDeleteCallback(BsLocationPresenter presenter, int recordId) {
        this.presenter = presenter;
        this.recordId = recordId;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        this.presenter.view.closeLoadingDialog();
        this.presenter.view.showError(contentText);
        // Uses the id that was captured when delete was called, after the message has been shown.
        this.presenter.view.removeById(this.recordId);
    }

    @Override
    public  void onError(String message) {
        this.presenter.view.closeLoadingDialog();
        this.presenter.view.showError(message);
    }
}
