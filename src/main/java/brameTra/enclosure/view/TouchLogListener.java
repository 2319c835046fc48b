/*
 * Logs each touch on the location popup and returns false, so the event is not consumed and the
 * popup handles it normally.
 */
package brameTra.enclosure.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class TouchLogListener implements View.OnTouchListener {

    final EnclosureDetialActivity activity;

    TouchLogListener(EnclosureDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Log.i("touchlog", "onTouch : ");
        return false;
    }
}
