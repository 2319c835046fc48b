/*
 * Logs each touch on the view it is attached to and returns false. The event is not consumed and
 * goes on to the view's own handling.
 */
package brameTra.main;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class LogTouchListener implements View.OnTouchListener {
  final CarMonitorFragment owner;

  LogTouchListener(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    Log.i("mengdd", "onTouch : ");
    return false;
  }
}
