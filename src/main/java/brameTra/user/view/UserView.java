/*
 * Methods the presenter calls on UserActivity to load, show, collect and save a user.
 */
package brameTra.user.view;

import brameTra.user.model.User;
public interface UserView {

    void showLoading(String message);

    void hideLoading();

    void showToast(String message);

    void setUser(User user);

    int getUserId();

    String getEncryptedPassword();

    User collectUser();

    void finishView();
}
