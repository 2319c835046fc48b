/*
 * Track header for one car. Its user and carLbsLog start as new empty objects, not null, when a
 * CarTrack is built.
 */
package brameTra.carManger.model;

import java.io.Serializable;

import brameTra.user.model.User;

/**
 * 车辆轨迹 model
 */
public class CarTrack implements Serializable {

    public int id;
    public String carNum;
    public String carAlias;
    public int gpsId;
    public int qty;
    public double monthGas;
    public String fromBsName;
    public User user = new User();
    public CarLbsLog carLbsLog = new CarLbsLog();

}
