/*
 * Click handler for the help control; it only shows a short toast reading 帮助.
 */
package brameTra.carManger.view;

import android.view.View;

final class HelpClickListener implements View.OnClickListener
{
   final CarTrackLogActivity activity;

   HelpClickListener(CarTrackLogActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onClick( View view)
   {
      activity.showShortToast("帮助");
   }
}
