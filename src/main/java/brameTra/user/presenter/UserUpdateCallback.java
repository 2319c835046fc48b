/*
 * Reports the result of updating a user on UserView: success hides loading, shows a fixed success
 * toast and closes the view; failure hides loading and shows the server's message.
 */
package brameTra.user.presenter;

import brameTra.callback.ObjectCallback;

final class UserUpdateCallback implements ObjectCallback {
    final UserPresenter presenter;

    UserUpdateCallback(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object arg) {
        presenter.view.hideLoading();
        presenter.view.showToast("更新成功");
        presenter.view.finishView();
    }

    @Override
    public final void onError(String message) {
        presenter.view.hideLoading();
        presenter.view.showToast(message);
    }
}
