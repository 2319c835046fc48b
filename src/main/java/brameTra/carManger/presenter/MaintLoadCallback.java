/*
 * Shows a fetched maintenance record. On success the view's status is cleared and the reply data
 * is cast to CarMaint for showMaint. On failure the view shows the server message instead.
 */
package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.carManger.model.CarMaint;

final class MaintLoadCallback implements ObjectCallback {
    final CarMaintPresenter presenter;

    MaintLoadCallback(CarMaintPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        presenter.view.clear();
        CarMaint maint = (CarMaint) data;
        presenter.view.showMaint(maint);
    }

    @Override
    public final void onError(String message) {
        presenter.view.clear();
        presenter.view.showMessage(message);
    }
}
