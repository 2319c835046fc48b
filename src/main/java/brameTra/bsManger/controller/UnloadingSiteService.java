/*
 * Sends unloading site requests for edit screens and adapters without any loading dialog. Each
 * call builds one ApiRequest and gives it to loadRaw with a new callback for that call. Create,
 * update and delete report to the given UnloadingSiteEditView, while setStatus sends its result to
 * the caller's listener through UnloadingSiteForwardCallback.
 */
package brameTra.bsManger.controller;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.bsManger.view.UnloadingSiteEditView;
import brameTra.callback.ObjectCallback;

public final class UnloadingSiteService extends BaseDataLoader<UnloadingSite> {

    public UnloadingSiteService() {
    }

    public final void create(String unloadingSite, String address, int startFlag, double lat, double lng, int siteRange, UnloadingSiteEditView view) {
        ApiRequest request = ApiRequests.addUnloadingSite(unloadingSite, address, startFlag, lat, lng, siteRange);
        this.loadRaw(request, new UnloadingSiteCreateViewCallback(this, view));
    }

    public final void update(int id, String unloadingSite, String address, int startFlag, double lat, double lng, int siteRange, UnloadingSiteEditView view) {
        // Sends the addUnloadingLocation request with the given id, not a separate update request.
        ApiRequest request = ApiRequests.addUnloadingLocation(id, unloadingSite, address, startFlag, lat, lng, siteRange);
        this.loadRaw(request, new UnloadingSiteUpdateViewCallback(this, view));
    }

    public final void setStatus(int locationId, int status, boolean isLocation, ObjectCallback listener) {
        ApiRequest request;

        // isLocation chooses the location status request; otherwise the site's status request is
        // sent with the same id.
        if (isLocation) {
            request = ApiRequests.updateUnloadingLocationStatus(locationId, status);
        } else {
            request = ApiRequests.updateUnloadingSiteStatus(locationId, status);
        }

        // UnloadingSiteForwardCallback passes both outcomes to listener unchanged, for example to
        // UnloadingSiteToggleCallback.
        this.loadRaw(request, new UnloadingSiteForwardCallback(this, listener));
    }

    public final void delete(int recordId, UnloadingSiteEditView view) {
        // UnloadingSiteDeleteViewCallback sends the result to the edit view as a toast or an
        // error.
        ApiRequest request = ApiRequests.deleteUnloadingSite(recordId);
        this.loadRaw(request, new UnloadingSiteDeleteViewCallback(this, view));
    }
}
