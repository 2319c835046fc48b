/*
 * Filters the search activity's adapter again with the whole field text after every edit; the
 * before and during hooks do nothing.
 */
package brameTra.main;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
    final SearchActivity searchActivity;

    SearchTextWatcher(SearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field passes the empty string, so the adapter alone decides what an empty query
        // shows.
        this.searchActivity.adapter.filter(s.toString());
    }
}
