/*
 * Sends the view's name and password as a login request and passes the raw reply to LoginCallback,
 * which continues into chat login.
 */
package brameTra.user.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.user.model.User;
import brameTra.user.view.LoginView;

public final class LoginPresenter extends BaseDataLoader<User> {
    LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public final void login() {
        view.showLoading("正在登录...");
        loadRaw(ApiRequests.login(view.getName(), view.getPassword()),
                new LoginCallback(this));
    }
}
