/*
 * Per-car row for a month: id, car number, two totals and an average.
 */
package brameTra.expendMange.model;

public class MonthGas {
    public int carId;
    public String carNum;
    public int totalGas;
    public int totalMil;

    public double avg;

}
