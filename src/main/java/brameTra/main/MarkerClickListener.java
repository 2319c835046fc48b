/*
 * Handles taps on the map markers that CarMonitorFragment.showLoading draws. Each marker title is
 * decoded into a type and a list index. Type 1 selects that car from carTracks, zooms in on it,
 * fills the summary row and opens the car popup; type 2 opens a small popup with the job site's
 * name and a navigate button. showPopup builds the car popup, stores its views in the fragment's
 * fields so updatePopupInfo can refresh them, and wires each popup button to a listener that reads
 * fragment.selectedCar when tapped.
 */
package brameTra.main;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import brameTra.anim.LayoutAnimations;
import brameTra.base.DeviceInfo;
import brameTra.base.UserSession;
import brameTra.carManger.marker.MarkerBitmaps;
import brameTra.carManger.model.BaiduMark;
import brameTra.carManger.model.JobLocation;
import net.kszhy.ztx.R;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final CarMonitorFragment fragment;

    MarkerClickListener(CarMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Markers with a null or empty title are ignored, as is a title that decodes to null.
        String markJson = marker.getTitle();
        if (markJson != null && !markJson.equals("")) {
            BaiduMark baiduMark = MarkerBitmaps.fromMarkJson(markJson);
            if (baiduMark != null) {
                // The index written by showLoading; it indexes carTracks for type 1 and
                // jobLocations for type 2, so those lists must still be the ones that were drawn.
                int position = baiduMark.postion;

                View popupView;
                LinearLayout goLayout;
                TextView nameView;

                // Types other than 1 and 2 do nothing.
                switch (baiduMark.type) {
                    case 1:
                        this.fragment.selectedCar = this.fragment.carTracks.get(position);
                        // The zoom to level 18 is animated, while the centre is set directly to
                        // the car.
                        MapStatusUpdate level = MapStatusUpdateFactory.zoomTo(18.0F);
                        this.fragment.map.animateMapStatus(level);
                        // Keeps later updatePopupInfo calls recentring on this car.
                        this.fragment.followSelected = true;
                        LatLng latLng = new LatLng(this.fragment.selectedCar.carLbsLog.lat, this.fragment.selectedCar.carLbsLog.lng);
                        this.fragment.map.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                        // The info layout is hidden while the four summary values are written,
                        // then shown again with a layout animation.
                        this.fragment.carInfoLayout.setVisibility(View.GONE);
                        this.fragment.selectSpeedView.setText(this.fragment.selectedCar.carLbsLog.speed + "");
                        this.fragment.selectMilView.setText(this.fragment.selectedCar.carLbsLog.mil + "");
                        this.fragment.selectMonthMilView.setText(this.fragment.selectedCar.carLbsLog.monthMil + "");
                        this.fragment.selectMonthGasView.setText(this.fragment.selectedCar.monthGas + "");
                        this.fragment.carInfoLayout.setVisibility(View.VISIBLE);
                        this.fragment.carInfoLayout.setLayoutAnimation(LayoutAnimations.createLayoutAnimation());
                        showPopup(this.fragment.titleView);
                        break;
                    case 2:
                        JobLocation jobLog = this.fragment.jobLocations.get(position);
                        popupView = LayoutInflater.from(this.fragment.context).inflate(R.layout.pop_navi, null);
                        goLayout = (LinearLayout) popupView.findViewById(R.id.ll_go);
                        nameView = (TextView) popupView.findViewById(R.id.tv_name);
                        // The job-site popup is focusable and sized to its content.
                        this.fragment.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        this.fragment.popupWindow.setTouchable(true);
                        nameView.setText(jobLog.name);
                        // NaviClickListener receives this job site, so navigation targets it.
                        goLayout.setOnClickListener(new NaviClickListener(this.fragment, jobLog));
                        this.fragment.popupWindow.setTouchInterceptor(new NoopTouchListener(this.fragment));
                        this.fragment.popupWindow.setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.frame_trans));
                        // y -200 lifts the popup 200 px above the centre.
                        this.fragment.popupWindow.showAtLocation(this.fragment.titleView, Gravity.CENTER, 0, -200);
                }
            }
        }

        return false;
    }

    /** Builds the car popup for fragment.selectedCar and shows it at the bottom of anchor's window. */
    final void showPopup(View anchor) {
        View popupView;
        // Each call inflates a new layout and overwrites every popup view field in the fragment,
        // so updatePopupInfo always writes to the newest popup.
        popupView = LayoutInflater.from(this.fragment.context).inflate(R.layout.pop_car_info, null);
        this.fragment.closeView = (ImageView) popupView.findViewById(R.id.iv_close);
        this.fragment.carNumView = (TextView) popupView.findViewById(R.id.tv_car_num);
        this.fragment.timeView = (TextView) popupView.findViewById(R.id.tv_time);
        this.fragment.connTimeView = (TextView) popupView.findViewById(R.id.tv_conn_time);
        this.fragment.addressView = (TextView) popupView.findViewById(R.id.tv_address);
        this.fragment.speedView = (TextView) popupView.findViewById(R.id.tv_speed);
        this.fragment.trackQueryButton = (LinearLayout) popupView.findViewById(R.id.btn_track_query);
        this.fragment.stopQueryButton = (LinearLayout) popupView.findViewById(R.id.btn_stop_query);
        this.fragment.callButton = (LinearLayout) popupView.findViewById(R.id.btn_call);
        this.fragment.instructionButton = (LinearLayout) popupView.findViewById(R.id.btn_zhiling);
        this.fragment.upsView = (TextView) popupView.findViewById(R.id.tv_ups);
        this.fragment.voiceButton = (Button) popupView.findViewById(R.id.btn_voice);
        this.fragment.fromBsNameView = (TextView) popupView.findViewById(R.id.tv_from_bs_name);
        this.fragment.accStatusView = (TextView) popupView.findViewById(R.id.tv_acc_status);
        this.fragment.todayShipmentLayout = (RelativeLayout) popupView.findViewById(R.id.rl_today_shipment);
        this.fragment.naviButton = (LinearLayout) popupView.findViewById(R.id.btn_nva);
        this.fragment.batteryView = (TextView) popupView.findViewById(R.id.tv_bet);
        this.fragment.gpsNumView = (TextView) popupView.findViewById(R.id.tv_gps_num);
        this.fragment.gsmView = (TextView) popupView.findViewById(R.id.tv_gsm);
        UserSession.getInstance();
        // Accounts of type 1 do not see the today-shipment entry.
        if (UserSession.user.accountType == 1) {
            this.fragment.todayShipmentLayout.setVisibility(View.GONE);
        }

        // Each listener keeps only the fragment and reads selectedCar when it is tapped.
        this.fragment.closeView.setOnClickListener(new DismissClickListener(this.fragment));
        this.fragment.naviButton.setOnClickListener(new NaviCurrentClickListener(this.fragment));
        this.fragment.trackQueryButton.setOnClickListener(new CarTrackClickListener(this.fragment));
        this.fragment.stopQueryButton.setOnClickListener(new StopLogClickListener(this.fragment));
        this.fragment.callButton.setOnClickListener(new CallClickListener(this.fragment));
        this.fragment.instructionButton.setOnClickListener(new InstructionClickListener(this.fragment));
        this.fragment.todayShipmentLayout.setOnClickListener(new JobLogClickListener(this.fragment));
        // Tapping the address starts a route query from the device's location to this car.
        this.fragment.addressView.setOnClickListener(new RouteClickListener(this.fragment));
        this.fragment.voiceButton.setOnClickListener(new ChatClickListener(this.fragment));
        DisplayMetrics metrics = new DisplayMetrics();
        this.fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is screen width minus 20 px, and true makes the popup focusable.
        this.fragment.popupWindow = new PopupWindow(popupView, metrics.widthPixels - 20, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Must come after popupWindow is assigned, because updatePopupInfo fills the popup fields
        // only when popupWindow and carNumView are both non-null.
        this.fragment.updatePopupInfo();
        this.fragment.popupWindow.setTouchable(true);
        this.fragment.popupWindow.setTouchInterceptor(new LogTouchListener(this.fragment));
        this.fragment.popupWindow.setAnimationStyle(R.style.Animation_Popup);
        this.fragment.popupWindow.setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.frame_trans));
        // At the bottom, raised by 57 dp converted to pixels.
        this.fragment.popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, DeviceInfo.dpToPx(57.0F));
    }
}
