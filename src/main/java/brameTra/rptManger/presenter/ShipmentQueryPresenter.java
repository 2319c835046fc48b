/*
 * Builds shipment-query requests from the view's date range, bsId, unloading site id and car id,
 * and runs them through the inherited paged loader. Results come back through
 * ShipmentQueryCallback, which also fills the summary field.
 */
package brameTra.rptManger.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enums.ALVActionType;
import brameTra.rptManger.model.ReportTitelSummary;
import brameTra.rptManger.model.ShipmentQuery;
import brameTra.rptManger.view.ShipmentQueryView;

public final class ShipmentQueryPresenter extends BaseDataLoader<ShipmentQuery> {

    ShipmentQueryView view;
    ReportTitelSummary summary;
    public ShipmentQueryPresenter(ShipmentQueryView view){
        this.view = view;
        // Zero totals until the first page; after that it holds whatever the callback parsed,
        // possibly null.
        summary = new ReportTitelSummary();
    }

    public final void refresh(ALVActionType actionType){
        loadPagedList(ApiRequests.queryShipment(view.getDateFrom(), view.getDateTo(),
                view.getBsId(),view.getUnloadingSiteId(),view.getCarId())
                ,actionType,view.getJobLocations(),new ShipmentQueryCallback(this));
    }
}
