/*
 * Maps the three filter radio buttons to filter codes for the search activity's applyFilter: all
 * is 1, online is 2 and offline is 3. It then attaches the activity's adapter to its list again.
 */
package brameTra.main;

import android.widget.RadioGroup;

import net.kszhy.ztx.R;

final class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SearchActivity searchActivity;

    FilterCheckedListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_all:
                this.searchActivity.applyFilter(1);
                break;
            case R.id.rb_online:
                this.searchActivity.applyFilter(2);
                break;
            case R.id.rb_offline:
                this.searchActivity.applyFilter(3);
                break;
        }
        // Runs for every checked id, including ids outside the three cases, so the list is reset
        // to the adapter even when no filter code was applied.
        this.searchActivity.listView.setAdapter(this.searchActivity.adapter);
    }
}
