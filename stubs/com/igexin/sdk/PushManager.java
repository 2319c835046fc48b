// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): no push service exists here, so
// initialize only records that the app asked for it.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = context != null;
    }
}
