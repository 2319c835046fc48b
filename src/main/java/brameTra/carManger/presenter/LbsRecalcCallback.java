package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;

/**
 * Either outcome clears the map overlays and shows the server message; the track is not reloaded
 * here.
 */
final class LbsRecalcCallback implements ObjectCallback {
    final LbsPresenter presenter;

    LbsRecalcCallback(LbsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        presenter.view.clearOverlays();
        presenter.view.showMessage(message);
    }

    @Override
    public final void onError(String message) {
        presenter.view.clearOverlays();
        presenter.view.showMessage(message);
    }
}
