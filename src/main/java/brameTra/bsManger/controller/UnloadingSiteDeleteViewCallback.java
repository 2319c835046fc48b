/*
 * Handles the result of UnloadingSiteService.delete for an edit screen: the success message goes
 * to showToast and the failure message to showError, with no loading dialog.
 */
package brameTra.bsManger.controller;

import brameTra.bsManger.view.UnloadingSiteEditView;
import brameTra.callback.ObjectCallback;

final class UnloadingSiteDeleteViewCallback implements ObjectCallback {
    final UnloadingSiteService service;
    final UnloadingSiteEditView view;
    UnloadingSiteDeleteViewCallback(UnloadingSiteService service, UnloadingSiteEditView view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        this.view.showToast(contentText);
    }

    @Override
    public  void onError(String message) {
        this.view.showError(message);
    }
}
