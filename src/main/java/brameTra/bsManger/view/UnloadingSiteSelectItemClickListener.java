/*
 * Returns the tapped UnloadingSite to the caller as the activity result and closes
 * UnloadingSiteSelectActivity.
 */
package brameTra.bsManger.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.bsManger.model.UnloadingSite;

final class UnloadingSiteSelectItemClickListener implements AdapterView.OnItemClickListener {
    final UnloadingSiteSelectActivity activity;

    UnloadingSiteSelectItemClickListener(UnloadingSiteSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // Position is used directly here, with no minus-one offset as in the editable lists.
        UnloadingSite site = (UnloadingSite) this.activity.sites.get(position);
        this.activity.setActivityResult(site);
        this.activity.finish();
    }

}
