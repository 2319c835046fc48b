// Stand-in for the Baidu location SDK's LocationService wrapper that the app creates at start;
// fixes are read through BaiduLbs, so it only holds the context.
package com.baidu;

import android.content.Context;

public final class LocationService {
    final Context context;

    public LocationService(Context context) {
        this.context = context;
    }
}
