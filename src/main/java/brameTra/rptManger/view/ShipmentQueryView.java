/*
 * Contract through which a shipment query list hands out its station, car, unloading site and date
 * filters and receives quantity and price totals.
 */
package brameTra.rptManger.view;

import brameTra.rptManger.model.ShipmentQuery;
import brameTra.view.JobLocationListView;

/**
 * 发运时间
 */
public interface ShipmentQueryView extends JobLocationListView<ShipmentQuery> {
    int getBsId();
    int getCarId();
    int getUnloadingSiteId();
    String getDateFrom();
    String getDateTo();
    void showTotalQty(int value);
    void showTotalPrice(double totalPrice);
}
