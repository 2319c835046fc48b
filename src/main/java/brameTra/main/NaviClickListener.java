/*
 * Launches Baidu driving navigation from the fragment's current location to the job location given
 * at construction, then dismisses the popup.
 */
package brameTra.main;

import android.view.View;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import brameTra.base.DeviceInfo;
import brameTra.carManger.model.JobLocation;

final class NaviClickListener implements View.OnClickListener {
  final CarMonitorFragment owner;
  final JobLocation data;

  NaviClickListener(CarMonitorFragment owner, JobLocation data) {
    this.owner = owner;
    this.data = data;
  }

  @Override
  public final void onClick(View view) {
    // currentLocation is whatever LocationCallback last stored. The job's name labels the
    // destination, and the three city arguments are fixed strings.
    Utils.baiDuNaviActivity(owner.getContext(), owner.currentLocation, "我的位置", new LatLng(data.lat, data.lng), data.name, "driving", "上海", "上海", "上海", "", "", DeviceInfo.getPackageName());
    this.owner.popupWindow.dismiss();
  }
}
