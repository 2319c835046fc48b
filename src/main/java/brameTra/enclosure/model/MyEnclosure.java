package brameTra.enclosure.model;

/**
 * 我的围栏
 *
 */
public class MyEnclosure {

    //类型：0无 1进 2出 3进出
    public int type;
    /**
     * Radius in metres, handed to the detail screen as "range".
     */
    public int gpsRange;
    public int id;
    public String address;
    public String companyId;
    //围栏名
    public String fenceName;
    /**
     * Sent with isBaidu false, so the detail screen treats them as GPS.
     */
    public double lat;
    public double lng;
}
