// Stand-in for the EaseMob chat SDK 2.x com.easemob.util.EMLog.
package com.easemob.util;

import android.util.Log;

public class EMLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
