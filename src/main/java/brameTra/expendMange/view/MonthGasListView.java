/*
 * Month list contract: the generic list callbacks plus the yyyy-MM month.
 */
package brameTra.expendMange.view;

import brameTra.expendMange.model.MonthGas;
import brameTra.view.JobLocationListView;

public interface MonthGasListView extends JobLocationListView<MonthGas> {
    String getMonth();
}
