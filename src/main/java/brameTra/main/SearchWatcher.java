/*
 * Filters the car adapter with the full search text after every edit. The callbacks for before and
 * during the change are left empty.
 */
package brameTra.main;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchWatcher implements TextWatcher {
  final CarMonitorFragment owner;

  SearchWatcher(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public final void afterTextChanged(Editable s) {
    // Filtering here uses the final text of the edit, so clearing the box passes an empty string
    // to filter.
    owner.carAdapter.filter(s.toString());
  }
}
