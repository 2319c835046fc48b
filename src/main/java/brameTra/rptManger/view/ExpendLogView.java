/*
 * Contract through which an expense log list hands out its date, car and type filters and receives
 * quantity and price totals.
 */
package brameTra.rptManger.view;

import brameTra.rptManger.model.ExpendLog;
import brameTra.view.JobLocationListView;

/**
 * 费用报表
 */
public interface ExpendLogView extends JobLocationListView<ExpendLog> {
    String getDateFrom();
    String getDateTo();
    void showTotalQty(int value);
    void showTotalPrice(double totalPrice);
    int getCarId();
    int getType();

}
