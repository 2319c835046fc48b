/*
 * Reports the SMS-code request on UserView: both outcomes hide loading, then toast a fixed success
 * text or the server's message, and the view stays open.
 */
package brameTra.user.presenter;

import brameTra.callback.ObjectCallback;

final class UserSendCodeCallback implements ObjectCallback {
    final UserPresenter presenter;

    UserSendCodeCallback(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object arg) {
        presenter.view.hideLoading();
        presenter.view.showToast("发送成功");
    }

    @Override
    public final void onError(String message) {
        presenter.view.hideLoading();
        presenter.view.showToast(message);
    }
}
