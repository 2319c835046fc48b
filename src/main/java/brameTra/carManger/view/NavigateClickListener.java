/*
 * Starts navigation from the activity's current map position to one job location, then closes the
 * popup.
 */
package brameTra.carManger.view;

import android.view.View;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import brameTra.carManger.model.JobLocation;

final class NavigateClickListener implements View.OnClickListener
{
   final CarTrackLogActivity activity;
   final JobLocation location;

   NavigateClickListener(CarTrackLogActivity a, JobLocation l)
   {
      this.activity = a;
      this.location = l;
   }

   @Override
   public void onClick(View view)
   {
      // The start point is defaultLatLng, the last position set by playback, labelled 我的位置; the
      // destination is labelled with the location's name.
      Utils.startNavi(activity.context, activity.defaultLatLng, new LatLng(location.lat, location.lng), "我的位置", location.name);
      activity.popupWindow.dismiss();
   }
}
