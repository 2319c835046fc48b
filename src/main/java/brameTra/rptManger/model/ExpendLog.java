/*
 * Plain data holder for one expense row: car, description, price, type, quantity and creation
 * time.
 */
package brameTra.rptManger.model;

public class ExpendLog {
    public int id;
    public String carNum;
    public String expendDesc;
    public double price;
    public int type;
    public int qty;
    public int carId;
    public String createTime;
}
