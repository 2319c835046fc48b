package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;

/**
 * Success and failure are handled alike: the input is cleared and the message shown as a warning.
 */
final class StatRecalcCallback implements ObjectCallback {
    final CarStatPresenter presenter;

    StatRecalcCallback(CarStatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        presenter.view.clearInput();
        presenter.view.showWarning(message);
    }

    @Override
    public final void onError(String message) {
        presenter.view.clearInput();
        presenter.view.showWarning(message);
    }
}
