/*
 * A work site's name, coordinates, gpsRange, distance, type and status.
 */
package brameTra.carManger.model;

/**
 * 一个工地地址的经纬度
 */
public class JobLocation {
    public int id;
    public String name;
    public double lng;
    public double lat;
    public float gpsRange;
    public int distance;
    public int type;
    public int status;
}
