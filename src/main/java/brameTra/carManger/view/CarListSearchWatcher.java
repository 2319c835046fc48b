/*
 * Filters the car list each time the search text changes and shows how many cars remain; the other
 * two TextWatcher hooks do nothing.
 */
package brameTra.carManger.view;

import android.text.Editable;
import android.text.TextWatcher;

final class CarListSearchWatcher implements TextWatcher
{
    final CarListActivity activity;

    CarListSearchWatcher(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {
        activity.carAdapter.filterCars(s.toString());
        // The count is carList's size, read after filterCars has run.
        activity.qtyText.setText(activity.carList.size() + "");
    }
}
