/*
 * Each start creates a new BaiduLbs, begins locating and hands both the service and the same
 * BaiduLbs to LbsLocationListener.
 */
package brameTra.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.BaiduLbs;

/**
 * Background location upload: each start takes one fix and posts it (LbsLocationListener).
 */
public class AlarmService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BaiduLbs lbs = new BaiduLbs();
        lbs.startLBS(new LbsLocationListener(this, lbs));
        // START_NOT_STICKY means a killed service is not recreated until something starts it
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }
}
