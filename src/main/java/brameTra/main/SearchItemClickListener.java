/*
 * On a row tap, records the chosen track in the search activity, marks that row as selected,
 * reports the track through BaseApp.notifyActivityResult and closes the search screen.
 */
package brameTra.main;

import android.view.View;
import android.widget.AdapterView;

import brameTra.base.BaseApp;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity searchActivity;

    SearchItemClickListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes shownTracks, so that list must match the rows the adapter currently
        // displays.
        this.searchActivity.selectedTrack = this.searchActivity.shownTracks.get(position);
        this.searchActivity.adapter.setSelectedPosition(position);
        this.searchActivity.adapter.notifyDataSetChanged();
        BaseApp.notifyActivityResult(this.searchActivity.selectedTrack);
        this.searchActivity.finish();
    }
}
