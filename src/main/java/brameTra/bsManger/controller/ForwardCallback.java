/*
 * Passes both outcomes of a BsService.setStatus request, unchanged, to the listener the caller
 * supplied.
 */
package brameTra.bsManger.controller;

import brameTra.callback.ObjectCallback;

final class ForwardCallback implements ObjectCallback {
    final BsService service;
    final ObjectCallback listener;

    ForwardCallback(BsService service, ObjectCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public  void onSuccess(String message, Object data) {
        this.listener.onSuccess(message, data);
    }

    @Override
    public  void onError(String message) {
        this.listener.onError(message);
    }
}
