/*
 * List view of CarTrack items that also shows the total track count and a list of JobLocation
 * entries.
 */
package brameTra.carManger.view;

import java.util.List;

import brameTra.carManger.model.CarTrack;
import brameTra.carManger.model.JobLocation;
import brameTra.view.JobLocationListView;

public interface CarTrackView extends JobLocationListView<CarTrack>
{
   void showTrackCount(int count);
   void showJobLocations(List<JobLocation> locations);
}
