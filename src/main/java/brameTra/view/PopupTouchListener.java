/*
 * Logs each touch on the popup and returns false, so the touch is not consumed and the popup
 * handles it as usual.
 */
package brameTra.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
   final LocationSelectActivity activity;

   PopupTouchListener(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      Log.i("jdoe", "onTouch : ");
      return false;
   }
}
