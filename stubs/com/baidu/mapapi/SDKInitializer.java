// Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context for the map
// and search stand-ins (no key check, no native library).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
