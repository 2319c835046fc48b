/*
 * Handles the result of an add request for an UnloadingLocationPresenter. On success and on
 * failure alike it closes the loading dialog and then shows the returned message through the
 * view's showError.
 */
package brameTra.bsManger.controller;

import brameTra.callback.ObjectCallback;

final class AddCallback implements ObjectCallback {
    final UnloadingLocationPresenter owner;

    AddCallback(UnloadingLocationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String message, Object obj) {
        owner.view.closeLoadingDialog();
        owner.view.showError(message);
    }

    @Override
    public final void onError(String message) {
        owner.view.closeLoadingDialog();
        owner.view.showError(message);
    }
}
