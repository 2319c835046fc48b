/*
 * Handles a tap on a car list row. It makes that car the selection and highlights its row. It then
 * zooms and centres the map on the car's last reported position, turns on car following, and fills
 * and shows the speed, mileage, monthly mileage and monthly gas panels.
 */
package brameTra.carManger.view;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

final class CarTrackItemClickListener implements AdapterView.OnItemClickListener {
    final CarTrackActivity activity;
    CarTrackItemClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Indexes displayTrackList rather than trackList, which the marker listener uses. Position
        // i is the row's position in the list view.
        activity.selectedTrack = activity.displayTrackList.get(i);
        activity.trackAdapter.setSelectedPosition(i);
        activity.trackAdapter.notifyDataSetChanged();

        // The zoom to level 18 is animated, while the centring below is applied at once with
        // setMapStatus.
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(18);
        activity.baiduMap.animateMapStatus(zoom);

        // Following starts after selectedTrack and the highlight are updated, so it follows the new
        // selection.
        CarTrackActivity.enableFollowCar(activity);

        LatLng latLng = new LatLng(activity.selectedTrack.carLbsLog.lat, activity.selectedTrack.carLbsLog.lng);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(latLng);
        activity.baiduMap.setMapStatus(status);

        // Each number is turned into text by string concatenation, so a speed of 0 shows as "0".
        // The four panels are made visible only after their texts are set.
        activity.speedValueText.setText("" + activity.selectedTrack.carLbsLog.speed);
        activity.milValueText.setText("" + activity.selectedTrack.carLbsLog.mil);
        activity.monthMilValueText.setText("" + activity.selectedTrack.carLbsLog.monthMil);
        activity.monthGasValueText.setText("" + activity.selectedTrack.monthGas);
        activity.speedLayout.setVisibility(View.VISIBLE);
        activity.milLayout.setVisibility(View.VISIBLE);
        activity.monthMilLayout.setVisibility(View.VISIBLE);
        activity.monthGasLayout.setVisibility(View.VISIBLE);
    }
}
