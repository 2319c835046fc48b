/*
 * Sends fence requests through the base loader's loadRaw, each paired with a callback that reports
 * back to the view: listing a page, adding a fence and editing one. The callbacks reach the view
 * through the package-visible view field, so it must be set before any response arrives.
 */
package brameTra.enclosure.presenter;

import android.content.Context;

import java.util.List;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enclosure.model.MyEnclosure;
import brameTra.enclosure.view.EnclosureView;

public final class EnclosureListPresenter extends BaseDataLoader {

    EnclosureView view;
    private Context context;

    public EnclosureListPresenter(EnclosureView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * When page is 1, the callback clears items before appending the new page; any other value
     * appends to the existing list.
     */
    public void loadEnclosures(final List<MyEnclosure> items, final int page, int pageSize) {
        // The callback mutates items in place, so the caller's list, and any adapter built on it,
        // sees the new rows.
        loadRaw(ApiRequests.listFences(page, pageSize), new EnclosureListCallback(this, page, items));
    }

    public void addEnclosure(String name, String addr,
                             double lat, double lng,
                             int gpsRange, int type) {
        loadRaw(ApiRequests.addFence(name, addr, lat, lng, gpsRange, type), new EnclosureAddCallback(this));
    }

    public void editEnclosure(int fenceId, String name, String addr,
                              double lat, double lng,
                              int gpsRange, int type) {
        loadRaw(ApiRequests.updateFence(fenceId, name, addr, lat, lng, gpsRange, type), new EnclosureEditCallback(this));
    }
}
