/*
 * Plain data holder for one job row: car, job date, receive times, bsName, unloading site, price,
 * quantity and mileage.
 */
package brameTra.rptManger.model;

public class JobLog {
    public int id;
    public String carNum;
    public String jobDate;
    public String receiveBsTime;
    public String receiveUnloadingTime;
    public int carId;
    public double price;
    public int qty;
    public String bsName;
    public String unloadingSite; //卸货地点
    public int mil;
}
