/*
 * Report totals, a quantity and a price, parsed from a response's summary field.
 */
package brameTra.rptManger.model;

public class ReportTitelSummary {
    public int totalQty;
    public double totalPrice;

}
