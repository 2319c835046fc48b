/*
 * Filters the car list as the search text changes. Only afterTextChanged acts, passing the whole
 * current text to the adapter's filter; the other two callbacks are left empty.
 */
package brameTra.carManger.view;

import android.text.Editable;
import android.text.TextWatcher;

final class CarTrackSearchTextWatcher implements TextWatcher {
    final CarTrackActivity activity;
    CarTrackSearchTextWatcher(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {

        activity.trackAdapter.filter(editable.toString());
    }
}
