// Stand-in for the app's Baidu location client: it reports on the main thread what the Android
// host's LocationManager gives (the newest last known fix of any provider, then each update),
// converted to BD-09 as the Baidu location SDK does.
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import brameTra.callback.LocationCallback;

public final class BaiduLbs implements LocationListener {
    private LocationManager manager;
    private LocationCallback callback;

    @SuppressLint("MissingPermission")
    public void startLBS(LocationCallback callback) {
        this.callback = callback;
        manager = (LocationManager) SDKInitializer.getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
                manager.requestLocationUpdates(provider, 5000, 0, this, Looper.getMainLooper());
            }
            final Location last = newest;
            if (last != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onLocationChanged(last);
                }
            });
        } catch (SecurityException e) {
            // no location permission: no fix to report
        }
    }

    public void stopLBS() {
        if (manager != null) manager.removeUpdates(this);
        callback = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng p = Utils.gpsConverter(new LatLng(location.getLatitude(), location.getLongitude()));
        if (callback != null) callback.onLocation(new BaiduInfo(p.latitude, p.longitude, location.getBearing()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
