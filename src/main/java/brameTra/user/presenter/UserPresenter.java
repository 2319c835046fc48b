/*
 * Runs user account requests for UserView: adding or updating a user, mobile registration,
 * password reset, sending SMS codes, and loading user details. Each write shows a loading message,
 * sends its request through loadRaw and hands the reply to its own callback, which hides loading
 * and reports to the view. Detail loads use loadObject instead: loadUser shows the result in the
 * view, while loadSelf refreshes the session user and forwards to the caller's callback.
 */
package brameTra.user.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.base.UserSession;
import brameTra.callback.ObjectCallback;
import brameTra.user.model.User;
import brameTra.user.view.UserView;

public final class UserPresenter extends BaseDataLoader<User> {
    UserView view;

    /**
     * Leaves view null; of the methods here only loadSelf runs without touching view.
     */
    public UserPresenter() {
    }

    public UserPresenter(UserView view) {
        this.view = view;
    }

    /**
     * An id of 0 means a new user and is always sent as an add, whatever type is. A nonzero id is
     * an update: type 1 sends only id, avatar and password through updateMyInfo, and any other
     * type sends the whole user. collectUser is called again for each field read.
     */
    public final void save(int type) {
        if (view.collectUser().id == 0) {
            view.showLoading("正在新增...");
            loadRaw(ApiRequests.addUser(view.collectUser(), view.getEncryptedPassword()),
                    new UserSaveCallback(this));
        } else {
            view.showLoading("正在更新...");
            loadRaw(type == 1 ?
                            ApiRequests.updateMyInfo(view.collectUser().id,
                                    view.collectUser().avatar, view.getEncryptedPassword()) :
                            ApiRequests.updateUser(view.collectUser(), view.getEncryptedPassword()),
                    new UserUpdateCallback(this));
        }
    }

    public final void register(String mobile, String password, String code, String company) {
        view.showLoading("正在注册...");
        loadRaw(ApiRequests.registerByMobile(mobile, password, code, company),
                new UserRegisterCallback(this));
    }

    public final void changePassword(String mobile, String password, String code) {
        view.showLoading("正在修改密码...");
        loadRaw(ApiRequests.forgetPassword(mobile, password, code),
                new UserPasswordCallback(this));
    }

    public final void sendCode(String mobile, int type) {
        view.showLoading("正在发送验证码...");
        loadRaw(ApiRequests.sendSmsCode(mobile, type),
                new UserSendCodeCallback(this));
    }

    public final void loadUser() {
        loadObject(ApiRequests.getUserDetail(view.getUserId()),
                new UserLoadCallback(this));
    }

    /**
     * Uses the session user's id rather than the view's, and saves the reply into UserSession
     * before calling the caller's callback.
     */
    public final void loadSelf(ObjectCallback callback) {
        UserSession.getInstance();
        loadObject(ApiRequests.getUserDetail(UserSession.user.id),
                new UserLoadForwardCallback(this, callback));
    }
}
