/*
 * Opens LocationSelectActivity to show where a tapped stop log entry is. It passes both coordinate
 * pairs, the entry's id, and the isBaidu and onlyShowPoint flags.
 */
package brameTra.carManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import brameTra.carManger.model.CarStopLog;
import brameTra.view.LocationSelectActivity;

final class CarStopLogItemClickListener implements AdapterView.OnItemClickListener {
    final CarStopLogActivity activity;
    CarStopLogItemClickListener(CarStopLogActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list position is shifted down by one before indexing. For example, tapping position
        // 3 reads logs.get(2).
        CarStopLog stopLog = activity.logs.get(i-1);
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", stopLog.lat);
        bundle.putDouble("lng", stopLog.lng);
        bundle.putDouble("wgs84lat", stopLog.wgs84lat);
        bundle.putDouble("wgs84lng", stopLog.wgs84lng);
        bundle.putBoolean("isBaidu", true);
        bundle.putBoolean("onlyShowPoint", true);
        bundle.putInt("id", stopLog.id);

        activity.startActivity(LocationSelectActivity.class, bundle);
    }
}
