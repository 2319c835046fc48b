/*
 * Reports the password-reset result on UserView: success hides loading, shows a fixed success
 * toast and closes the view; failure hides loading and shows the server's message.
 */
package brameTra.user.presenter;

import brameTra.callback.ObjectCallback;

final class UserPasswordCallback implements ObjectCallback {
    final UserPresenter presenter;

    UserPasswordCallback(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object arg) {
        presenter.view.hideLoading();
        presenter.view.showToast("密码修改成功");
        presenter.view.finishView();
    }

    @Override
    public final void onError(String message) {
        presenter.view.hideLoading();
        presenter.view.showToast(message);
    }
}
