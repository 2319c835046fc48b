// Stand-in for the app's reverse-geocoding helper over the Baidu search SDK. Like a map service
// it answers later on the main thread through the callback: onSuccess with the address text for
// the point (the stand-in has no place names, so the text is built from the coordinates).
package com.baidu.lbs;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

import brameTra.callback.ObjectCallback;

public final class BaiduGeoCode {
    public static void reverseGeoCode(final LatLng point, final ObjectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess("", String.format(Locale.US, "%s%.5f° %s%.5f°",
                        point.latitude < 0 ? "南纬" : "北纬", Math.abs(point.latitude),
                        point.longitude < 0 ? "西经" : "东经", Math.abs(point.longitude)));
            }
        });
    }
}
