/*
 * Holds a car's latest report: times, address, speed, direction, position, counters and status
 * flags. It is Serializable, so it can travel inside a CarTrack.
 */
package brameTra.carManger.model;

import java.io.Serializable;

/**
 * 车辆最新信息 model
 */
public class CarLbsLog implements Serializable {
    public int id;
    public String stayTimesStr;
    public String connTime;
    public String address;
    public String gpsTime;
    public String stopTime;
    public int speed;
    public String dirF;
    public double lat;
    public double lng;
    public int dir;
    public int gsm;
    public int gpsNum;
    public int mil;
    public int ups;
    public int battery;
    public int isConn;
    public int accStatus;
    public int stayTimes;
    public int monthMil;
    public int isShowStopMark;
}
