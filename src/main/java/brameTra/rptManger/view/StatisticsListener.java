/*
 * Receives report totals: quantity and price come from JobLogFragment, and the expense total comes
 * from ExpendLogFragment.
 */
package brameTra.rptManger.view;

public interface StatisticsListener {
    void showTotalQty(int totalQty);
    void setTotalPrice(double totalPrice);
    void setTotalExpend(double totalExpend);
}
