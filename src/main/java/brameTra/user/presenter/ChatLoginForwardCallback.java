/*
 * Ends the login flow once chat login finishes: it reaches the login view through the
 * LoginCallback's presenter, hides loading, then submits the view on success or toasts the message
 * on error.
 */
package brameTra.user.presenter;

import brameTra.callback.ObjectCallback;

final class ChatLoginForwardCallback implements ObjectCallback {
    final LoginCallback loginCallback;

    ChatLoginForwardCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public final void onSuccess(String message, Object arg) {
        loginCallback.presenter.view.hideLoading();
        loginCallback.presenter.view.submit();
    }

    @Override
    public final void onError(String message) {
        loginCallback.presenter.view.hideLoading();
        loginCallback.presenter.view.showToast(message);
    }
}
