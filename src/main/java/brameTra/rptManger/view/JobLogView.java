/*
 * Contract through which a job log list hands out its station, unloading site, car and date
 * filters and receives quantity and price totals.
 */
package brameTra.rptManger.view;

import brameTra.rptManger.model.JobLog;
import brameTra.view.JobLocationListView;

/**
 * 发运明细
 */
public interface JobLogView extends JobLocationListView<JobLog> {
    int getBsId();
    int getUnloadingSiteId();
    String getDateFrom();
    String getDateTo();
    void showTotalQty(int value);
    void showTotalPrice(double totalPrice);
    int getCarId();

}
