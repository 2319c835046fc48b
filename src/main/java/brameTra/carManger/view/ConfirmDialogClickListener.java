/*
 * Routes the two buttons of a BottomDialog on CarTrackLogActivity: confirm opens the date dialog,
 * and cancel starts the start-then-end time picker chain; either way the dialog is dismissed.
 */
package brameTra.carManger.view;

import brameTra.widget.BottomDialog;

final class ConfirmDialogClickListener implements BottomDialog.BottomDialogListener
{
   final CarTrackLogActivity activity;
   final BottomDialog dialog;

   ConfirmDialogClickListener(CarTrackLogActivity a, BottomDialog d)
   {
      this.activity = a;
      this.dialog = d;
   }

   @Override
   public void onConfirm() {
      activity.showDateDialog();
      dialog.dismiss();
   }

   @Override
   public void onCancel() {
      activity.showStartDatePicker();
      dialog.dismiss();
   }
}
