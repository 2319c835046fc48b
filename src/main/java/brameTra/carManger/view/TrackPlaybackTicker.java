/*
 * Advances track playback by one step on each timer tick, walking activity.lbsLogs from playIndex
 * down toward index 0. Each tick draws a direction-and-speed marker for the current log, updates
 * the speed, distance and time text, and requests the address through AddressResultListener. It
 * replaces the previous marker held in activity.overlay and sets defaultLatLng, which
 * MapFollowTicker and NavigateClickListener read.
 */
package brameTra.carManger.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import net.kszhy.ztx.R;

import brameTra.callback.VoidCallback;
import brameTra.carManger.marker.MarkerBitmaps;

final class TrackPlaybackTicker implements VoidCallback
{
   final CarTrackLogActivity activity;

   TrackPlaybackTicker(CarTrackLogActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onTick()
   {
      try
      {
         if (activity.overlay != null)
         {
            activity.overlay.remove();
         }
         // Near the start of the list the step drops to 1 so that index 0 is reached: index 1 with
         // step 2 moves to 0, not -1.
         if (activity.playIndex < activity.playStep)
         {
            activity.playStep = 1;
         }
         // At index 0 playback stops and restart is set, but the log at index 0 is still drawn on
         // this tick.
         if (activity.playIndex <= 0)
         {
            activity.playTimer.stop();
            activity.playing = false;
            activity.restart = true;
            activity.playButton.setBackgroundResource(R.drawable.notif_play);
         }
         activity.playLog = activity.lbsLogs.get(activity.playIndex);
         if (activity.playIndex > 0)
         {
            activity.nextLog = activity.lbsLogs.get(activity.playIndex - activity.playStep);
            // The mileage difference to the next log is added; for example, mil 5200 there and
            // 5000 here adds 200.
            int mil = activity.nextLog.mil - activity.playLog.mil;
            activity.playedDistance += mil;
         }
         LatLng pos = new LatLng(activity.playLog.lat, activity.playLog.lng);
         activity.topSpeedView.setText("" + activity.playLog.speed);
         if (activity.playLog.speed > 80)
         {
            activity.topSpeedView.setTextColor(Color.RED);
         }
         else
         {
            activity.topSpeedView.setTextColor(Color.WHITE);
         }
         // Below 1000 the distance shows in metres; otherwise it shows the value divided by 1000.
         if (activity.playedDistance < 1000)
         {
            activity.topMileageView.setText(activity.playedDistance + "米");
         }
         else
         {
            activity.topMileageView.setText(activity.playedDistance / 1000 + "千米");
         }
         activity.topTimeView.setText(activity.playLog.gpsTime);
         BaiduGeoCode.reverseGeoCode(pos, new AddressResultListener(this));
         Bitmap bitmap = MarkerBitmaps.createMarkerBitmap(activity.context, activity.playLog.dir, activity.playLog.speed);
         BitmapDescriptor driverDrawBitmap = BitmapDescriptorFactory.fromBitmap(bitmap);
         MarkerOptions driverOptions = new MarkerOptions();
         driverOptions.position(pos).icon(driverDrawBitmap).zIndex(9).draggable(true);
         activity.overlay = activity.baiduMap.addOverlay(driverOptions);
         activity.defaultLatLng = pos;
         activity.playIndex -= activity.playStep;
      }
      catch (Exception ex) {}
   }
}
