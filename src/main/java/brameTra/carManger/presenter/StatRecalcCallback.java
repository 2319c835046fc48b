package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;

/**
 * Success and failure are handled alike: the progress dialog is closed and the message shown.
 */
final class StatRecalcCallback implements ObjectCallback {
    final CarStatPresenter presenter;

    StatRecalcCallback(CarStatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        presenter.view.hideProgress();
        presenter.view.showMessage(message);
    }

    @Override
    public final void onError(String message) {
        presenter.view.hideProgress();
        presenter.view.showMessage(message);
    }
}
