/*
 * Handles the result of switching company: both outcomes refresh the list and toast the server
 * message, and only success also closes the view.
 */
package brameTra.user.presenter;

import brameTra.callback.ObjectCallback;

final class CustomerActionCallback implements ObjectCallback {
    final CustomerListPresenter presenter;

    CustomerActionCallback(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object arg) {
        presenter.view.refreshList();
        presenter.view.showToast(message);
        presenter.view.finishView();
    }

    @Override
    public final void onError(String message) {
        presenter.view.refreshList();
        presenter.view.showToast(message);
    }
}
