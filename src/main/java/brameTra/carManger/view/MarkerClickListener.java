/*
 * Opens the popup for a tapped map marker on CarTrackLogActivity. The marker title carries mark
 * data, decoded by MarkerBitmaps.fromMarkJson; its type picks the list and its postion indexes
 * into it.
 */
package brameTra.carManger.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

import brameTra.carManger.model.BaiduMark;
import brameTra.carManger.model.JobLocation;
import brameTra.carManger.marker.MarkerBitmaps;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener
{
   final CarTrackLogActivity activity;

   MarkerClickListener(CarTrackLogActivity a)
   {
      this.activity = a;
   }

   @Override
   public boolean onMarkerClick(Marker marker)
   {
      String infoText = marker.getTitle();
      // Markers with no title, or whose title does not decode, are ignored.
      if (infoText != null && !infoText.equals(""))
      {
         BaiduMark mark = MarkerBitmaps.fromMarkJson(infoText);
         if (mark != null)
         {
            // postion must match the list order used when the marker was built.
            int i = mark.postion;
            switch (mark.type)
            {
               // Type 3 selects a stop log and passes the list size and index to showStopPopup;
               // type 2 opens navigation; any other type does nothing.
               case 3: {
                  activity.selectedLog = activity.stopLogs.get(i);
                  activity.showStopPopup(activity.closeButton, activity.selectedLog, activity.stopLogs.size(), i);
               } break;
               case 2: {
                  JobLocation jobLocation = activity.jobLocations.get(i);
                  activity.showNaviPopup(activity.closeButton, jobLocation);
               } break;
            }
         }
      }
      return false;
   }
}
