package brameTra.user.view;

import brameTra.user.model.User;
import brameTra.view.PopupCallback;

/**
 * The contract UserActivity fulfils. getUserId returns 0 while a new user is being added.
 */
public interface UserView extends PopupCallback {

    void setUser(User user);

    int getUserId();

    String getEncryptedPassword();

    User collectUser();

    void finishView();
}
