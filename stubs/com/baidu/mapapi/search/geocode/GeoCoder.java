// Stand-in for the Baidu map SDK's GeoCoder. It asks the Android host's Geocoder for the address
// (converting its WGS-84 answer to BD-09); an address holding coordinates, as the reverse
// geocoding stand-in (com.baidu.lbs.BaiduGeoCode) writes them, is read back. It answers later on
// the main thread, through the listener.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.Utils;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GeoCoder {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Lets the listener go; a later answer reaches no one. */
    public void destroy() {
        listener = null;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        // The lookup runs on the calling thread and can block it, unlike the SDK, which searches
        // in the background; only the answer is posted to the main thread.
        result.location = find(option.city, option.address);
        if (result.location == null) result.error = GeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    private static LatLng find(String city, String address) {
        try {
            List<Address> found = new Geocoder(SDKInitializer.getContext(), Locale.CHINA).getFromLocationName(city + address, 1);
            if (found != null && !found.isEmpty()) {
                return Utils.gpsConverter(new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude()));
            }
        } catch (Exception e) {
            // no host geocoder: fall through
        }
        Matcher m = NUMBER.matcher(address.replace("南纬", "-").replace("西经", "-"));
        if (!m.find()) return null;
        double lat = Double.parseDouble(m.group());
        if (!m.find()) return null;
        double lng = Double.parseDouble(m.group());
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new LatLng(lat, lng) : null;
    }
}
