/*
 * Feeds paged car lists into the statistics view and keeps its paging status. onPage and onLoaded
 * hand the list to the view, while onDone and onError reset the status to not loading, page 0. For
 * mode 4 only, onPage also reads three counts from the reply's extraInfo object into a CarInfo.
 */
package brameTra.carManger.presenter;

import java.util.List;

import brameTra.carManger.model.Car;
import brameTra.carManger.model.CarInfo;
import brameTra.callback.ListCallback;
import brameTra.utils.JsonUtils;

import org.json.JSONObject;

final class StatListCallback implements ListCallback {
    final CarStatPresenter presenter;
    final int mode;

    StatListCallback(CarStatPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final <T> void onPage(List<T> list, int pageNum, Object data) {
        // Paging is marked active with this page number before the list is handed over.
        presenter.view.updateStatus(true, pageNum);
        presenter.view.setJobLocations((List<Car>) list);
        presenter.view.hideLoading();
        presenter.view.showLoading();
        if (mode == 4) {
            // If extraInfo or any of carQty, shipmentQty and runQty is missing, the exception is
            // caught and printed and no car info is shown. The list update above has already
            // happened.
            try {
                String extraInfoStr = data.toString();
                JSONObject extraInfoObj = JsonUtils.getJsonObject(extraInfoStr, "extraInfo");
                CarInfo carInfo = new CarInfo();
                carInfo.carQty = extraInfoObj.getInt("carQty");
                carInfo.shipmentQty = extraInfoObj.getInt("shipmentQty");
                carInfo.runQty = extraInfoObj.getInt("runQty");
                presenter.view.showCarInfo(carInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final <T> void onDone() {
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final void onError(String message) {
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final <T> void onLoaded(List<T> list, Object data) {
        presenter.view.setJobLocations((List<Car>) list);
        presenter.view.hideLoading();
    }
}
