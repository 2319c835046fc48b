/*
 * Handles the reply to adding a car. Both outcomes call clear on the view, which follows the
 * status text set in CarPresenter.save, and then show the server message. Only success calls
 * submit.
 */
package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;

final class AddCarCallback implements ObjectCallback {
    final CarPresenter presenter;

    AddCarCallback(CarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        presenter.view.clear();
        presenter.view.showMessage(message);
        presenter.view.submit();
    }

    @Override
    public final void onError(String message) {
        presenter.view.clear();
        presenter.view.showMessage(message);
    }
}
