/*
 * Reports the result of adding a user on UserView: success hides loading, shows a fixed success
 * toast and closes the view; failure hides loading and shows the server's message.
 */
package brameTra.user.presenter;

import brameTra.callback.ObjectCallback;

final class UserSaveCallback implements ObjectCallback {
    final UserPresenter presenter;

    UserSaveCallback(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object arg) {
        presenter.view.hideLoading();
        presenter.view.showToast("新增成功");
        presenter.view.finishView();
    }

    @Override
    public final void onError(String message) {
        presenter.view.hideLoading();
        presenter.view.showToast(message);
    }
}
