/*
 * Loads users page by page, asking the API for the view's current page number and merging results
 * into the view's own list through UserListCallback.
 */
package brameTra.user.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enums.ALVActionType;
import brameTra.user.model.User;
import brameTra.user.view.UserListView;

public final class UserListPresenter extends BaseDataLoader<User> {
    UserListView view;

    public UserListPresenter(UserListView view) {
        this.view = view;
    }

    public final void refresh(ALVActionType type) {
        loadPagedList(ApiRequests.listUsers(view.getPage()),
                type,
                view.getJobLocations(),
                new UserListCallback(this));
    }
}
