/*
 * Closes the owner fragment's popup window on click; it calls dismiss only while the popup is
 * showing.
 */
package brameTra.main;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

  final CarMonitorFragment owner;

  DismissClickListener(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    if (this.owner.popupWindow.isShowing())
      this.owner.popupWindow.dismiss();
  }
}
