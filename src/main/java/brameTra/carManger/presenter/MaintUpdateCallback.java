/*
 * Reports the result of saving a maintenance record. Both outcomes clear the view's status and
 * show the server message; neither reloads the record nor closes the screen.
 */
package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;

final class MaintUpdateCallback implements ObjectCallback {
    final CarMaintPresenter presenter;

    MaintUpdateCallback(CarMaintPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        presenter.view.clear();
        presenter.view.showMessage(message);
    }

    @Override
    public final void onError(String message) {
        presenter.view.clear();
        presenter.view.showMessage(message);
    }
}
