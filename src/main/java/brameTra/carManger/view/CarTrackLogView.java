package brameTra.carManger.view;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

import brameTra.carManger.model.CarLbsLog;
import brameTra.carManger.model.JobLocation;

/**
 * View for track log playback: route drawing, logs, job locations and playback speed.
 */
public interface CarTrackLogView {
   void showMessage(String message);
   String getStartDate(); //得到轨迹日期

   void showTitle(String title);
   void drawRoute(List<LatLng> points);
   void clearOverlays();

   void drawPlaybackPath(List<CarLbsLog> lbsLogs);
   void showLbsLogs(List<CarLbsLog> lbsLogs);
   void showJobLocations(List<JobLocation> locations);
   void setPlaybackSpeed(int speed);
   int getPlaybackSpeed();
}
