/*
 * A long press selects the pressed track and opens the popup anchored on the title view. It does
 * not change the adapter's highlighted row.
 */
package brameTra.main;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final CarMonitorFragment owner;

  ItemLongClickListener(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    this.owner.selectedCar = this.owner.shownTracks.get(position);
    this.owner.showPopup(this.owner.titleView);
    // Returning false leaves the long click unconsumed, so the list may also deliver a normal item
    // click.
    return false;
  }
}
