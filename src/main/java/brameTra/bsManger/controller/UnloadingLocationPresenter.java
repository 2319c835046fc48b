/*
 * Sends list, add, update and delete requests for unloading locations through
 * BaseDataLoader.loadRaw. Each request is paired with a callback object that holds this presenter
 * and reaches the view through the package-private view field.
 */
package brameTra.bsManger.controller;

import java.util.List;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.bsManger.view.UnloadingSiteListView;

public final class UnloadingLocationPresenter extends BaseDataLoader {
    UnloadingSiteListView view;

    public UnloadingLocationPresenter(UnloadingSiteListView view) {
        this.view = view;
    }

    /**
     * No loading dialog is opened for a list load. The page and the caller's list go to
     * SiteListCallback, which keeps them for when the response arrives.
     */
    public final void loadSites(int page, int siteId, List<UnloadingSite> list) {
        ApiRequest api = ApiRequests.listUnloadingLocations(siteId, page);
        loadRaw(api, new SiteListCallback(this, page, list));
    }

    public final void addSite(int siteId, String description, String address, int status, double lat, double lng, int gpsRange) {
        ApiRequest request = ApiRequests.addUnloadingLocation(siteId, description, address, status, lat, lng, gpsRange);
        // The dialog is opened before the request is sent and is never closed in this class. For
        // delete, UnloadingLocationDeleteCallback closes it on both outcomes.
        view.openLoadingDialog("");
        loadRaw(request, new AddCallback(this));
    }

    public final void updateSite(int id, String description, String address, int status, double lat, double lng, int gpsRange) {
        view.openLoadingDialog("");
        ApiRequest form = ApiRequests.updateUnloadingLocation(id, description, address, status, lat, lng, gpsRange);
        loadRaw(form, new HideLoadingCallback(this));
    }

    public final void delete(int id) {
        ApiRequest request = ApiRequests.deleteUnloadingLocation(id);
        view.openLoadingDialog("");
        loadRaw(request, new UnloadingLocationDeleteCallback(this, id));
    }
}
