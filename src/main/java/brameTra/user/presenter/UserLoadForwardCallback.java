/*
 * Saves the signed-in user's reloaded detail into UserSession, passing false as saveLogin's second
 * argument where LoginCallback passes true. It then forwards both outcomes unchanged to the
 * caller's callback.
 */
package brameTra.user.presenter;

import brameTra.base.UserSession;
import brameTra.callback.ObjectCallback;

final class UserLoadForwardCallback implements ObjectCallback {
    final UserPresenter presenter;

    final ObjectCallback callback;

    UserLoadForwardCallback(UserPresenter presenter, ObjectCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String message, Object arg) {
        UserSession.getInstance().saveLogin(arg, false);
        callback.onSuccess(message, arg);
    }

    @Override
    public final void onError(String message) {
        callback.onError(message);
    }
}
