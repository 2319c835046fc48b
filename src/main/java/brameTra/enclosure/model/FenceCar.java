/*
 * Plain data holder for one car tied to a fence, carrying the fence name, a string position and a
 * GPS range.
 */
package brameTra.enclosure.model;

/**
 * 围栏车辆信息
 *
 */
public class FenceCar {

    public int id;
    public int carId;
    public int type;
    public int currentType;
    public int fenceId;
    public int inTimes;
    public String lastTime;
    public String  companyId;
    public String carNum;
    public String fenceName;
    public String lat;
    public String lng;
    public int gpsRange;
}
