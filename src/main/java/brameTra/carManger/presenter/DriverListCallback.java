/*
 * Parses the driver list reply into User objects and gives them to the view. The list passed in by
 * loadDrivers is handed to JsonUtils.parseList together with the data. A failed request leaves the
 * view unchanged.
 */
package brameTra.carManger.presenter;

import java.util.List;

import brameTra.callback.ObjectCallback;
import brameTra.user.model.User;
import brameTra.utils.JsonUtils;

final class DriverListCallback implements ObjectCallback {
    final List users;
    final DriverPresenter presenter;

    DriverListCallback(DriverPresenter presenter, List users) {
        this.presenter = presenter;
        this.users = users;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        List<User> userList = JsonUtils.parseList(data, User.class, users);
        presenter.view.showDrivers(userList);
    }

    @Override
    public final void onError(String message) {
    }
}
