package brameTra.carManger.view;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

import brameTra.carManger.model.CarLbsLog;
import brameTra.carManger.model.JobLocation;

/**
 * View for track log playback: route drawing, logs, job locations and the track distance.
 */
public interface CarTrackLogView {
   void showMessage(String message);
   String getStartDate(); //得到轨迹日期

   void showProgress(String message);
   void drawRoute(List<LatLng> points);
   void hideProgress();

   void drawStopMarkers(List<CarLbsLog> stopLogs);
   void showLbsLogs(List<CarLbsLog> lbsLogs);
   void showJobLocations(List<JobLocation> locations);
   void showDistance(int distance);
   int getCarId();
}
