/*
 * Opens LocationSelectActivity to edit the tapped Bs record, seeding it with the record's
 * coordinates, range, name, status and id, and registers a BsListSonLocationCallback that updates
 * the record from the chosen result.
 */
package brameTra.bsManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import brameTra.bsManger.model.Bs;
import brameTra.view.LocationSelectActivity;

/**
 * 装卸点编辑
 */
final class BsListSonItemClickListener implements AdapterView.OnItemClickListener {
    final BsListSonActivity activity;

    BsListSonItemClickListener(BsListSonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // Position is offset by one: tapping position 2 edits bsList.get(1).
        Bs bs = (Bs) this.activity.bsList.get(position - 1);
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", bs.lat);
        bundle.putDouble("lng", bs.lng);
        bundle.putBoolean("isBaidu", false);
        bundle.putInt("range", bs.gpsRange);
        bundle.putString("name", bs.bsName);
        // Status travels under the "select" key.
        bundle.putInt("select", bs.status);
        // siteType is 1 here, while UnloadingSiteSonItemClickListener sends 2.
        bundle.putInt("siteType", 1);
        bundle.putInt("id", bs.id);
        this.activity.startActForResult(LocationSelectActivity.class, bundle, new BsListSonLocationCallback(this, bs));
    }

}
