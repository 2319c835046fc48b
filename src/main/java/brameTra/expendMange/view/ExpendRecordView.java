/*
 * Form values for recording one expense (car, type, amount, remark and date), plus close.
 */
package brameTra.expendMange.view;

import brameTra.view.PopupCallback;

public interface ExpendRecordView extends PopupCallback {
    int getCarId();
    int getExpendType();
    double getMoney();
    String getRemark();
    String getDate();
    void close();
}
