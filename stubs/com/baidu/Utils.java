// Stand-in for the app's Baidu helper: WGS-84 -> BD-09 conversion (the published GCJ-02 offset,
// then the BD-09 shift) and navigation, handed to a Baidu Maps app through its URI.
package com.baidu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public final class Utils {
    private static final double A = 6378245.0, EE = 0.00669342162296594323;

    public static LatLng gpsConverter(LatLng wgs) {
        if (wgs == null) return null;
        double x = wgs.longitude - 105.0, y = wgs.latitude - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = wgs.latitude / 180.0 * Math.PI, magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        double gLat = wgs.latitude + dLat * 180.0 / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        double gLng = wgs.longitude + dLng * 180.0 / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        double pi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(gLng * gLng + gLat * gLat) + 0.00002 * Math.sin(gLat * pi);
        double theta = Math.atan2(gLat, gLng) + 0.000003 * Math.cos(gLng * pi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    public static void baiDuNaviActivity(Context context, LatLng from, String fromName, LatLng to, String toName,
            String mode, String region, String originRegion, String destinationRegion, String a, String b, String src) {
        String uri = "baidumap://map/direction?destination=" + point(to, toName) + "&mode=" + mode
                + "&region=" + Uri.encode(region) + "&src=" + Uri.encode(src);
        if (from != null) uri += "&origin=" + point(from, fromName);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no map app on the device: nothing to hand the route to
        }
    }

    public static void startNavi(Context context, LatLng from, LatLng to, String fromName, String toName) {
        baiDuNaviActivity(context, from, fromName, to, toName, "driving", "", "", "", "", "", context.getPackageName());
    }

    private static String point(LatLng p, String name) {
        return "latlng:" + p.latitude + "," + p.longitude + "|name:" + Uri.encode(name == null ? "" : name);
    }
}
