/*
 * Requests the driver list and routes the reply, together with the list the caller supplies, to
 * DriverListCallback, which shows the parsed users. No status text is shown before the call.
 */
package brameTra.carManger.presenter;

import java.util.List;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.carManger.view.DriverListView;
import brameTra.user.model.User;

public final class DriverPresenter extends BaseDataLoader {
    DriverListView view;

    public DriverPresenter(DriverListView view) {
        this.view = view;
    }

    public final void loadDrivers(List<User> users) {
        ApiRequest request = ApiRequests.listDrivers();
        loadRaw(request, new DriverListCallback(this, users));
    }
}
