// Stand-in for the app's Baidu location fix: a point in BD-09 and the heading.
package com.baidu;

public final class BaiduInfo {
    private final double lat, lng;
    private final float dir;

    BaiduInfo(double lat, double lng, float dir) {
        this.lat = lat;
        this.lng = lng;
        this.dir = dir;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public float getDir() {
        return dir;
    }
}
