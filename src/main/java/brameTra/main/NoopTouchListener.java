/*
 * A touch listener that takes no action on the event; it holds the fragment reference but does not
 * read it.
 */
package brameTra.main;

import android.view.MotionEvent;
import android.view.View;

final class NoopTouchListener implements View.OnTouchListener {
  final CarMonitorFragment owner;

  NoopTouchListener(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Let the touch event pass through
    return false;
  }
}
