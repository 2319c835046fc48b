package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;

/**
 * Either outcome closes the progress dialog and shows the server message; the track is not reloaded
 * here.
 */
final class LbsRecalcCallback implements ObjectCallback {
    final LbsPresenter presenter;

    LbsRecalcCallback(LbsPresenter presenter) {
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
