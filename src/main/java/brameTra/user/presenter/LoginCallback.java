/*
 * Handles the app-server login reply: success saves the returned data to UserSession and starts
 * chat login, whose result ChatLoginForwardCallback reports; error hides loading and toasts the
 * message.
 */
package brameTra.user.presenter;

import brameTra.base.UserSession;
import brameTra.callback.ObjectCallback;

final class LoginCallback implements ObjectCallback {
    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object arg) {
        // Must run before ChatLoginHelper.login, which reads the session user id and passcode.
        UserSession.getInstance().saveLogin(arg, true);
        ChatLoginHelper.login(new ChatLoginForwardCallback(this));
    }

    @Override
    public final void onError(String message) {
        presenter.view.hideLoading();
        presenter.view.showToast(message);
    }
}
