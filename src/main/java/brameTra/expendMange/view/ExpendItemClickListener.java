/*
 * Opens ExpendActivity for a tapped row of ExpendListActivity.
 */
package brameTra.expendMange.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ExpendItemClickListener implements AdapterView.OnItemClickListener {

    final ExpendListActivity activity;

    ExpendItemClickListener(ExpendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list's pull header, so row n is position n+1.
        Bundle bundle = new Bundle();
        bundle.putInt("id", activity.getJobLocations().get(position - 1).id);
        // Only the row's id is passed, under the key "id". ExpendActivity gets no other data about
        // the row.
        activity.startActivity(ExpendActivity.class, bundle);
    }
}
