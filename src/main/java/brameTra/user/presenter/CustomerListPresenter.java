/*
 * Loads the company list page by page through BaseDataLoader into the list the view already holds,
 * and switches the current company by id; both results drive CustomerListView through their
 * callbacks.
 */
package brameTra.user.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enums.ALVActionType;
import brameTra.main.model.Company;
import brameTra.user.view.CustomerListView;

public final class CustomerListPresenter extends BaseDataLoader<Company> {
    CustomerListView view;

    public CustomerListPresenter(CustomerListView view) {
        this.view = view;
    }

    public final void refresh(ALVActionType type) {
        // The view's own list is passed in, so loadPagedList works on the list the view displays.
        loadPagedList(ApiRequests.listCompanies(),
                type,
                view.getJobLocations(),
                new CustomerListCallback(this));
    }

    public final void switchCompany(int id) {
        view.showLoading("正在加载...");
        // The raw reply goes to CustomerActionCallback, which refreshes the list on both outcomes.
        loadRaw(ApiRequests.switchCompany(id),
                new CustomerActionCallback(this));
    }
}
