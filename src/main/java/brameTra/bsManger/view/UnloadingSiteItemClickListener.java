/*
 * Opens UnloadingSiteSonListActivity for the tapped UnloadingSite, passing its id as "ID" and its
 * unloadingSite text as "NAME".
 */
package brameTra.bsManger.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import brameTra.bsManger.model.UnloadingSite;

final class UnloadingSiteItemClickListener implements AdapterView.OnItemClickListener {
    final UnloadingSiteListActivity activity;

    UnloadingSiteItemClickListener(UnloadingSiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        Intent intent = new Intent(
                this.activity, UnloadingSiteSonListActivity.class);
        // Position is offset by one: tapping position 2 sends the id of sites.get(1).
        intent.putExtra("ID",
                ((UnloadingSite) this.activity.sites.get(position - 1)).id);
        // The same entry supplies NAME, under the same keys BsListItemClickListener uses.
        intent.putExtra("NAME", ((UnloadingSite) this.activity.sites.get(position - 1)).unloadingSite);
        this.activity.startActivity(intent);
    }

}
