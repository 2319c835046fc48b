/*
 * Filters the car-selection list on every text change and then shows the size of displayedCars;
 * only afterTextChanged does anything.
 */
package brameTra.carManger.view;

import android.text.Editable;
import android.text.TextWatcher;

final class CarSelectSearchWatcher implements TextWatcher
{
    final CarSelectActivity activity;

    CarSelectSearchWatcher(CarSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {
        activity.adapter.filterCars(s.toString());
        // The size is read after filterCars returns.
        activity.qtyView.setText(activity.displayedCars.size() + "");
    }
}
