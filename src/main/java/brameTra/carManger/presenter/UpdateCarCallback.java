/*
 * Handles the reply to updating a car. Both outcomes clear the view's status and show the server
 * message. Only success calls submit, so a failed update leaves the screen open.
 */
package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;

final class UpdateCarCallback implements ObjectCallback {
    final CarPresenter presenter;

    UpdateCarCallback(CarPresenter presenter) {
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
