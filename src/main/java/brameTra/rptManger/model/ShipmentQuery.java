/*
 * Plain data holder for one shipment row: car, unloading site and its id, bsName, price, quantity
 * and mileage.
 */
package brameTra.rptManger.model;

public class ShipmentQuery {
    public int carId;
    public String carNum;
    public String unloadingSite;
    public String bsName;
    public int unloadingSiteId;
    public double price;
    public int qty;
    public int mil; //--	空车回程里程

}
