/*
 * Writes the reverse-geocoded address into one stop log and asks the view to redraw. Addresses
 * therefore appear one by one as each lookup returns, in any order. A failed lookup leaves the
 * address as it was.
 */
package brameTra.carManger.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.carManger.model.CarStopLog;

final class StopAddressCallback implements ObjectCallback {
    final StopLogPresenter presenter;
    final CarStopLog stopLog;

    StopAddressCallback(StopLogPresenter presenter, CarStopLog stopLog) {
        this.presenter = presenter;
        this.stopLog = stopLog;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        stopLog.address = data.toString();
        presenter.view.showLoading();
    }

    @Override
    public final void onError(String message) {
    }
}
