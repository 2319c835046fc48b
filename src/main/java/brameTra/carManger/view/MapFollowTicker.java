/*
 * Timer callback that keeps the map centred on activity.defaultLatLng while playback runs;
 * TrackPlaybackTicker moves that position each tick.
 */
package brameTra.carManger.view;

import com.baidu.mapapi.map.MapStatusUpdateFactory;

import brameTra.callback.VoidCallback;

final class MapFollowTicker implements VoidCallback
{
   final CarTrackLogActivity activity;

   MapFollowTicker(CarTrackLogActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onTick()
   {
      if (activity.playing)
      {
         // Any exception from the map is swallowed.
         try
         {
            activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(activity.defaultLatLng));
         }
         catch (Exception ex) { }
      }
   }
}
