// Stand-in for the Baidu map SDK's Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    Marker(MarkerOptions options) {
        super(options);
    }

    public String getTitle() {
        return ((MarkerOptions) options).title;
    }

    public LatLng getPosition() {
        return ((MarkerOptions) options).position;
    }
}
