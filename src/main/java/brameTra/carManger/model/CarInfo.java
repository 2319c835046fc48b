/*
 * Three counts that CarListActivity.showCarInfo shows: carQty, runQty and shipmentQty.
 */
package brameTra.carManger.model;

/**
 * 数据统计所需车辆信息 model
 */

public class CarInfo {
    public int carQty;
    public int shipmentQty;
    public int runQty;

}
