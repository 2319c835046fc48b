/*
 * Touch listener that logs an info line under the "devlog" tag for each touch event. It returns
 * false, so the touch is never consumed.
 */
package brameTra.carManger.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class CarTrackTouchLogListener implements View.OnTouchListener {
    final CarTrackActivity activity;
    CarTrackTouchLogListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Log.i("devlog", "onTouch : ");
        return false;
    }
}
