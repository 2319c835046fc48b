/*
 * Handles the result of BsService.create for an edit screen: the success message goes to showToast
 * and the failure message to showError, with no dialog.
 */
package brameTra.bsManger.controller;

import brameTra.bsManger.view.BsEditView;
import brameTra.callback.ObjectCallback;

final class BsViewCallback implements ObjectCallback {
    final BsService service;
    final BsEditView view;

    BsViewCallback(BsService service, BsEditView view) {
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
