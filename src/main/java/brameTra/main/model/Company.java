/*
 * Plain data holder for a company record: contacts, account type, a car-parking point with its GPS
 * range, work-hour setting, audit times, due date and status.
 */
package brameTra.main.model;

public class Company {
    public int id;
    public String company;
    public String tel;
    public String mobile;
    public String hxGroupId;
    public int accountType;
    public String address;
    public double carParkingLat;
    public double carParkingLng;
    public int gpsRange;
    public int workHourSet;

    public String createUserId;
    public String createTime;
    public String modifyTime;

    public String dueDate;
    public int status;
}
