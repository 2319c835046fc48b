package brameTra.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the car list on each edit.
 */
final class SearchWatcher implements TextWatcher {
  final CarMonitorFragment owner;

  SearchWatcher(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

  }

  @Override
  public final void afterTextChanged(Editable paramEditable) {
    // Only this hook acts, so the filter sees the finished text, including an empty string.
    owner.carAdapter.filter(paramEditable.toString());
  }
}
