/*
 * Refilters MonthGasListActivity's loaded rows after each edit of the car number box, with no
 * reload; only afterTextChanged acts, passing the whole current text to the adapter's filter.
 */
package brameTra.expendMange.view;

import android.text.Editable;
import android.text.TextWatcher;

final class MonthGasSearchWatcher implements TextWatcher {
    final MonthGasListActivity activity;

    MonthGasSearchWatcher(MonthGasListActivity activity){this.activity = activity;}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.adapter.filter(s.toString());
        // Read after filter so that the count reflects the narrowed rows.
        activity.totalView.setText("" + activity.displayList.size());
    }
}
