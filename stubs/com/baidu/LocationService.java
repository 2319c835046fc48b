// Stand-in for the Baidu location SDK's LocationService wrapper that the app creates at start;
// fixes are read through BaiduLbs, so it keeps nothing.
package com.baidu;

import android.content.Context;

public final class LocationService {
    public LocationService(Context context) {
    }
}
