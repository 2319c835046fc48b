/*
 * Public-field record that SiteListCallback parses from the response, one per unloading site.
 */
package brameTra.bsManger.model;

public class UnloadingSite {
    public int id;
    public String unloadingSite;
    public int status;
    public String lastRcvTime;
    public double lng;
    public double lat;
    public int gpsRange;
    public String address;
}
