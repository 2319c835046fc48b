/*
 * Public-field record for one list entry: name, description, status, coordinates, GPS range and
 * address.
 */
package brameTra.bsManger.model;

public class Bs {
    public int bs_id;
    public String bsName;
    public int id;
    public String description;
    public int status;
    public String lastRcvTime;
    public double lng;
    public double lat;
    public int gpsRange;
    public String address;
}
