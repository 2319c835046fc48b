/*
 * Opens a popup for a tapped saved location. Markers drawn by showLocations carry a title that
 * MarkerBitmaps decodes into a mark type and an index into activity.jobLocations, and only type 2
 * opens the popup. The popup shows the location's name and open status and fills its address by
 * reverse geocoding. It also wires close, save and distance buttons that all work through
 * activity.pop.
 */
package brameTra.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import brameTra.carManger.marker.MarkerBitmaps;
import brameTra.carManger.model.BaiduMark;
import brameTra.carManger.model.JobLocation;

import net.kszhy.ztx.R;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
   final LocationSelectActivity activity;

   MarkerClickListener(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onMarkerClick(final Marker marker) {
      String markJson = marker.getTitle();
      // The selected-point marker from moveToLocation has no title, so a tap on it shows nothing.
      if (markJson != null && !markJson.equals("")) {
         BaiduMark mark = MarkerBitmaps.fromMarkJson(markJson);
         if (mark != null) {
            int position = mark.postion;
            switch (mark.type) {
               case 2: {
                  // position is the index i from showLocations, taken in the full list.
                  JobLocation jobLocation = activity.jobLocations.get(position);
                  View view = LayoutInflater.from(activity.context).inflate(R.layout.pop_select_location, null);
                  ImageView closeImageView = (ImageView) view.findViewById(R.id.iv_close);
                  TextView nameView = (TextView) view.findViewById(R.id.tv_address_info);
                  TextView statusView = (TextView) view.findViewById(R.id.tv_status);
                  TextView addressView = (TextView) view.findViewById(R.id.tv_address);
                  Button save = (Button) view.findViewById(R.id.btn_save);
                  Button near = (Button) view.findViewById(R.id.btn_near_me);
                  nameView.setText(jobLocation.name);
                  // Status 1 shows the first label; 1 is the value SelectCheckListener gives an
                  // unchecked box.
                  statusView.setText(jobLocation.status == 1 ? "关闭" : "开启");
                  closeImageView.setOnClickListener(new CloseClickListener(activity));
                  save.setOnClickListener(new SaveClickListener(activity));
                  near.setOnClickListener(new NearMeListener(activity));

                  // Fills the popup's own address line, not the activity's addressView.
                  BaiduGeoCode.reverseGeoCode(new LatLng(jobLocation.lat, jobLocation.lng), new AddressCallback(activity, addressView));

                  // Stored on the activity so that the close and save listeners can dismiss it;
                  // the window is focusable, so it takes input while shown.
                  activity.pop = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                  activity.pop.setTouchable(true);
                  activity.pop.setTouchInterceptor(new PopupTouchListener(activity));
                  activity.pop.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.frame_trans));
                  // Centered in the window that holds the title view and raised by 200 pixels.
                  activity.pop.showAtLocation(activity.title, Gravity.CENTER, 0, -200);
               }
               break;
               default:
                  break;
            }
         }
      }
      return false;
   }
}
