/*
 * Shows a loaded user detail in UserView by casting the result to User; errors are ignored and
 * leave the view unchanged.
 */
package brameTra.user.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.user.model.User;

final class UserLoadCallback implements ObjectCallback {
    final UserPresenter presenter;

    UserLoadCallback(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object arg) {
        presenter.view.setUser((User) arg);
    }

    @Override
    public final void onError(String message) {
    }
}
