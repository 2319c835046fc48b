/*
 * Receives the outcome of unloadingSiteService.create for SaveUnloadPointListener. showToast is
 * the success path and also moves the map to the listener's coordinates, while showError only
 * closes the dialog and shows a toast.
 */
package brameTra.carManger.view;

import brameTra.bsManger.view.UnloadingSiteEditView;

final class SaveUnloadPointCallback implements UnloadingSiteEditView
{
   final SaveUnloadPointListener parent;

   SaveUnloadPointCallback(SaveUnloadPointListener l)
   {
      this.parent = l;
   }

   @Override
   public void showToast(String message)
   {
      parent.activity.removeLoadingDialog();
      parent.activity.showLbsToMap(parent.lat, parent.lng);
      parent.activity.showShortToast(message);
   }

   @Override
   public void showError(String message) {
      parent.activity.removeLoadingDialog();
      parent.activity.showShortToast(message);
   }
}
