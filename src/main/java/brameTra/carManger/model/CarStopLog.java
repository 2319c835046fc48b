/*
 * One stop of a car: from and to times, stop length text, direction, address, and both wgs84 and
 * plain coordinates.
 */
package brameTra.carManger.model;

/**
 * 车辆停留点 model
 */

public class CarStopLog {
    public int id;
    public int carId;
    public String fromTime;
    public String toTime;
    public String stopTimes;
    public double dir;
    public double wgs84lat;
    public double wgs84lng;
    public String address;
    public double lat;
    public double lng;
}
