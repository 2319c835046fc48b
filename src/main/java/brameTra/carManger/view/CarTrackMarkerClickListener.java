/*
 * Handles marker taps on the car track map. The marker title holds text that MarkerBitmaps
 * decodes. Type 1 selects a car from trackList, follows it and shows its info popup; type 2 shows
 * a navigation popup for an entry in jobLocations. In both cases the decoded postion is the list
 * index.
 */
package brameTra.carManger.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

import brameTra.carManger.marker.MarkerBitmaps;
import brameTra.carManger.model.BaiduMark;
import brameTra.carManger.model.JobLocation;

final class CarTrackMarkerClickListener implements BaiduMap.OnMarkerClickListener
{
    final CarTrackActivity activity;
    CarTrackMarkerClickListener(CarTrackActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker)
    {
        String markerTitle = marker.getTitle();
        if (markerTitle != null && !markerTitle.equals(""))
        {
            BaiduMark baiduMark = MarkerBitmaps.fromMarkJson(markerTitle);
            // A title that does not decode gives null, and the tap is ignored.
            if(baiduMark==null){
                return false;
            }

            int  p = baiduMark.postion;
            switch (baiduMark.type)
            {
                case 1:
                    // Cars are looked up in trackList, not in displayTrackList, which the list
                    // listeners use.
                    activity.selectedTrack = activity.trackList.get(p);
                    CarTrackActivity.enableFollowCar(activity);
                    CarTrackActivity.showCarInfoPopup(activity, activity.titleText);
                    break;
                case 2:
                    JobLocation jobLocation = activity.jobLocations.get(p);
                    CarTrackActivity.showNaviPopup(activity, activity.titleText, jobLocation);
                    break;
            }
        }
        // Every path returns false, leaving the tap unconsumed for the map's default handling.
        return false;
    }
}
