/*
 * Tapping a row in the car list makes that track the fragment's selected car, highlights the row
 * through the adapter and refreshes the popup details.
 */
package brameTra.main;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
  final CarMonitorFragment owner;

  ItemClickListener(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes shownTracks, so that list must hold the same tracks in the same order
    // as the adapter's rows.
    this.owner.selectedCar = this.owner.shownTracks.get(position);
    this.owner.carAdapter.setSelectedPosition(position);
    this.owner.carAdapter.notifyDataSetChanged();
    this.owner.updatePopupInfo();
  }
}
