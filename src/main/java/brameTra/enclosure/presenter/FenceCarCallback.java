/*
 * Parses the add-car response data into a FenceCar and shows it, or sends the failure message to
 * the view. Unlike the fence add callback, the data object goes to the parser as is, not as a
 * string.
 */
package brameTra.enclosure.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.enclosure.model.FenceCar;
import brameTra.utils.JsonUtils;

final class FenceCarCallback implements ObjectCallback {

    final FenceCarPresenter presenter;

    FenceCarCallback(FenceCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String msg, Object data) {
        FenceCar car = JsonUtils.parseResults(data, FenceCar.class);
        presenter.view.showFenceCar(car);
    }

    @Override
    public final void onError(String msg) {
        presenter.view.showError(msg);
    }
}
