/*
 * Launches Baidu Maps driving route planning. The route starts at the device's last known
 * position, labelled "我的位置", and ends at the selected car's last reported position, labelled with
 * its carNum.
 */
package brameTra.carManger.view;

import android.view.View;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import brameTra.base.DeviceInfo;

final class CarTrackNavigateCarClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackNavigateCarClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // The three city arguments are fixed strings, and this app's package name is passed along.
        Utils.baiDuNaviActivity(activity.context, activity.lastLatLng, "我的位置",
                new LatLng(activity.selectedTrack.carLbsLog.lat, activity.selectedTrack.carLbsLog.lng),
                activity.selectedTrack.carNum,
                "driving", "上海", "上海", "上海", "", "", DeviceInfo.getPackageName());
    }
}
