/*
 * Maps the open checkbox to the status saved in the result: checked gives 0 and unchecked gives 1,
 * the same mapping initEvents applies to the extra.
 */
package brameTra.view;

import android.widget.CompoundButton;

final class SelectCheckListener implements CompoundButton.OnCheckedChangeListener {
   final LocationSelectActivity activity;

   SelectCheckListener(LocationSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (isChecked) {
         activity.status = 0;
      } else {
         activity.status = 1;
      }
   }
}
