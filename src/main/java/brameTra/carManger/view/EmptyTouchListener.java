/*
 * Touch listener that never consumes events; returning false lets the view handle every touch as
 * usual.
 */
package brameTra.carManger.view;

import android.view.MotionEvent;
import android.view.View;

final class EmptyTouchListener implements View.OnTouchListener
{
   final CarTrackLogActivity activity;

   EmptyTouchListener(CarTrackLogActivity a)
   {
      this.activity = a;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event)
   {
      return false;
   }
}
