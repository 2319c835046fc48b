/*
 * Popup button that launches Baidu Maps driving route planning from lastLatLng to one job
 * location, using its name as the destination label. It then dismisses the popup.
 */
package brameTra.carManger.view;

import android.view.View;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import brameTra.base.DeviceInfo;
import brameTra.carManger.model.JobLocation;

/*跳转到百度地图路径规划*/
final class CarTrackNavigateClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    /**
     * The destination is bound at construction, so each navigation popup gets a listener for the
     * job location it shows.
     */
    final JobLocation location;
    CarTrackNavigateClickListener(CarTrackActivity activity, JobLocation location){
        this.activity = activity;
        this.location = location;
    }
    @Override
    public final void onClick(View view) {
        Utils.baiDuNaviActivity(activity.context, activity.lastLatLng, "我的位置",
                new LatLng(location.lat, location.lng), location.name,
                "driving", "上海", "上海", "上海", "", "", DeviceInfo.getPackageName());
        activity.popupWindow.dismiss();
    }
}
