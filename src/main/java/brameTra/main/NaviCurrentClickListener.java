/*
 * Launches Baidu driving navigation from the current location to the selected car's last logged
 * position, labelled with its carNum. The popup stays open.
 */
package brameTra.main;

import android.view.View;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import brameTra.base.DeviceInfo;

final class NaviCurrentClickListener implements View.OnClickListener {
  final CarMonitorFragment owner;

  NaviCurrentClickListener(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // selectedCar and its carLbsLog are read at click time, so the target is whichever car was
    // selected last.
    Utils.baiDuNaviActivity(owner.getContext(), owner.currentLocation, "我的位置", new LatLng(owner.selectedCar.carLbsLog.lat, owner.selectedCar.carLbsLog.lng), owner.selectedCar.carNum, "driving", "上海", "上海", "上海", "", "", DeviceInfo.getPackageName());
  }
}
