/*
 * Opens LocationSelectActivity to edit the tapped UnloadingSite, seeding it with the site's
 * coordinates, range, name, status and id, and registers an UnloadingSiteLocationCallback that
 * updates the site from the result.
 */
package brameTra.bsManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import brameTra.bsManger.model.UnloadingSite;
import brameTra.view.LocationSelectActivity;

/**
 * 装卸点子页点击事件
 */
final class UnloadingSiteSonItemClickListener implements AdapterView.OnItemClickListener {
    final UnloadingSiteSonListActivity activity;

    UnloadingSiteSonItemClickListener(UnloadingSiteSonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        UnloadingSite site = (UnloadingSite) this.activity.sites.get(position - 1);
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", site.lat);
        bundle.putDouble("lng", site.lng);
        bundle.putBoolean("isBaidu", false);
        bundle.putInt("range", site.gpsRange);
        // The name key takes the unloadingSite text and status goes under select, the same keys
        // BsListSonItemClickListener fills from a Bs.
        bundle.putString("name", site.unloadingSite);
        bundle.putInt("select", site.status);
        bundle.putInt("id", site.id);
        // siteType is 2 here and 1 in BsListSonItemClickListener.
        bundle.putInt("siteType", 2);
        this.activity.startActForResult(LocationSelectActivity.class,
                bundle, new UnloadingSiteLocationCallback(this, site));
    }

}
