/*
 * Passes both outcomes of an UnloadingSiteService.setStatus request, unchanged, to the listener
 * the caller supplied.
 */
package brameTra.bsManger.controller;

import brameTra.callback.ObjectCallback;

final class UnloadingSiteForwardCallback implements ObjectCallback {
    final UnloadingSiteService service;
    final ObjectCallback listener;

    UnloadingSiteForwardCallback(UnloadingSiteService service, ObjectCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        this.listener.onSuccess(contentText, data);
    }

    @Override
    public  void onError(String message) {
        this.listener.onError(message);
    }
}
