/*
 * Opens the detail screen for a tapped fence, prefilled with its stored values, and hands the edit
 * result to an EnclosureUpdateCallback bound to that fence.
 */
package brameTra.enclosure.view;

import android.os.Bundle;

import brameTra.enclosure.adapter.EnclosureListAdapter;
import brameTra.enclosure.model.MyEnclosure;

final class EnclosureItemClickListener implements EnclosureListAdapter.EnclosureItemListener {

    final EnclosureActivity activity;

    EnclosureItemClickListener(EnclosureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEnclosureSelected(final MyEnclosure enclosure) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", enclosure.lat);
        bundle.putDouble("lng", enclosure.lng);
        // Stored points are GPS, so false makes the detail screen convert them for display and
        // keep the originals as wgs84.
        bundle.putBoolean("isBaidu", false);
        bundle.putInt("range", enclosure.gpsRange);
        bundle.putString("fenceName", enclosure.fenceName);
        bundle.putInt("type", enclosure.type);
        activity.startActForResult(EnclosureDetialActivity.class, bundle, new EnclosureUpdateCallback(this, enclosure));
    }
}
