/*
 * Long-pressing a car row makes it the selected track and opens the car info popup anchored to the
 * title view.
 */
package brameTra.carManger.view;

import android.view.View;
import android.widget.AdapterView;

final class CarTrackItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CarTrackActivity activity;
    CarTrackItemLongClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedTrack = activity.displayTrackList.get(i);
        CarTrackActivity.showCarInfoPopup(activity, activity.titleText);

        // Returning false reports the long press as unhandled to the list view.
        return false;
    }
}
