/*
 * Handles the result of UnloadingSiteService.update for an edit screen: the success message goes
 * to showToast and the failure message to showError, with no loading dialog.
 */
package brameTra.bsManger.controller;

import brameTra.bsManger.view.UnloadingSiteEditView;
import brameTra.callback.ObjectCallback;

final class UnloadingSiteUpdateViewCallback implements ObjectCallback {
    final UnloadingSiteService service;
    final UnloadingSiteEditView view;
    UnloadingSiteUpdateViewCallback(UnloadingSiteService service, UnloadingSiteEditView view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public  void onSuccess(String message, Object data) {
        this.view.showToast(message);
    }

    @Override
    public  void onError(String message) {
        this.view.showError(message);
    }
}
