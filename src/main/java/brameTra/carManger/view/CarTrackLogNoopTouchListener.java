/*
 * Touch listener for the track log screen that always returns false, so it never consumes a touch
 * and the view handles it as usual.
 */
package brameTra.carManger.view;

import android.view.MotionEvent;
import android.view.View;

final class CarTrackLogNoopTouchListener implements View.OnTouchListener {
    final CarTrackLogActivity activity;
    CarTrackLogNoopTouchListener(CarTrackLogActivity activity){
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
