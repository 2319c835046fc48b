/*
 * Applies shipment-query results to the presenter's view. onPage ends loading with the total page
 * count, replaces and redraws the list, and stores the parsed summary in the presenter before
 * showing its quantity and price. onLoaded only replaces and redraws. onDone and onError end
 * loading with a false flag and end mark 0.
 */
package brameTra.rptManger.presenter;

import java.util.List;

import brameTra.callback.ListCallback;
import brameTra.rptManger.model.ReportTitelSummary;
import brameTra.rptManger.model.ShipmentQuery;
import brameTra.utils.JsonUtils;

final class ShipmentQueryCallback implements ListCallback {

    final ShipmentQueryPresenter presenter;
    ShipmentQueryCallback(ShipmentQueryPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final <T> void onPage(List<T> list, int totalPages, Object relativeObject) {
        presenter.view.updateStatus(true, totalPages);
        presenter.view.setJobLocations((List<ShipmentQuery>) list);
        presenter.view.showLoading();
        presenter.view.hideLoading();

        String outerJson = JsonUtils.getString(relativeObject, "extraInfo");
        // Overwrites the presenter's initial empty summary; a missing summary field leaves it
        // null, and the labels keep their old text.
        presenter.summary = JsonUtils.parseField(outerJson, ReportTitelSummary.class, "summary");
        if (presenter.summary!=null) {
            presenter.view.showTotalQty(presenter.summary.totalQty);
            presenter.view.showTotalPrice(presenter.summary.totalPrice);
        }
    }
    @Override
    public final <T> void onLoaded(List<T> list, Object relativeObject) {

        presenter.view.setJobLocations((List<ShipmentQuery>) list);
        presenter.view.showLoading();

    }

    @Override
    public final <T> void onDone() {
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final void onError(String errorMsg) {
        presenter.view.updateStatus(false, 0);
    }
}
