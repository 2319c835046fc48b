/*
 * Handles a location fix by stopping the location service and uploading the fix's latitude,
 * longitude and direction, with the coordinates sent as text.
 */
package brameTra.main;

import com.baidu.BaiduInfo;
import com.baidu.BaiduLbs;

import brameTra.api.ApiHttp;
import brameTra.api.ApiRequests;
import brameTra.callback.LocationCallback;

final class LbsLocationListener implements LocationCallback {

    final BaiduLbs lbs;
    final AlarmService alarmService;

    LbsLocationListener(AlarmService service, BaiduLbs lbs) {
        this.alarmService = service;
        this.lbs = lbs;
    }

    @Override
    public void onLocation(final BaiduInfo info) {
        lbs.stopLBS();

        // Concatenating with an empty string turns each coordinate into its decimal text before it
        // is handed to the request builder.
        ApiHttp.requestSimple(ApiRequests.uploadLocation("" + info.getLat(),
                "" + info.getLng(), info.getDir()), new ResultListenerAdapter(this));
    }
}
