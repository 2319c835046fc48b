/*
 * Feeds paged user results into UserListView. Each page marks more data available with its page
 * number, sets the items and cycles the loading indicator. Finishing or failing marks the list
 * done at page 0, and a full load sets items and hides loading.
 */
package brameTra.user.presenter;

import java.util.List;

import brameTra.callback.ListCallback;

final class UserListCallback implements ListCallback {
    final UserListPresenter presenter;

    UserListCallback(UserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final <T> void onPage(List<T> items, int page, Object arg) {
        presenter.view.updateStatus(true, page);
        presenter.view.setJobLocations((List) items);
        presenter.view.hideLoading();
        presenter.view.showLoading();
    }

    @Override
    public final <T> void onDone() {
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final void onError(String message) {
        // The error message is not shown; only the paging status is reset.
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final <T> void onLoaded(List<T> items, Object arg) {
        presenter.view.setJobLocations((List) items);
        presenter.view.hideLoading();
    }
}
