/*
 * Sends Bs requests for edit screens and adapters without any loading dialog. Each call builds one
 * ApiRequest and gives it to loadRaw with a new callback for that call. Results go to the given
 * BsEditView, or, for setStatus, straight to the caller's listener through ForwardCallback.
 */
package brameTra.bsManger.controller;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.bsManger.model.Bs;
import brameTra.bsManger.view.BsEditView;
import brameTra.callback.ObjectCallback;

public final class BsService extends BaseDataLoader<Bs> {

    public BsService() {
    }

    public final void create(String name, String description, String address, int startFlag, double lat, double lng, int siteRange, BsEditView view) {
        ApiRequest request = ApiRequests.addBsName(name, description, address, startFlag, lat, lng, siteRange);
        // BsViewCallback sends the success message to showToast and the failure message to
        // showError.
        this.loadRaw(request, new BsViewCallback(this, view));
    }

    public final void update(int id, String unloadingSite, String address, int startFlag, double lat, double lng, int siteRange, BsEditView view) {
        // Sends the addBsLocation request with the given id, not a separate update request.
        ApiRequest request = ApiRequests.addBsLocation(id, unloadingSite, address, startFlag, lat, lng, siteRange);
        this.loadRaw(request, new BsUpdateViewCallback(this, view));
    }

    public final void setStatus(int siteId, int status, boolean isLocationStatus, ObjectCallback listener) {
        ApiRequest request;
        // isLocationStatus chooses the location status request; otherwise the status goes through
        // the updateBsName request.
        if (isLocationStatus) {
            request = ApiRequests.updateBsLocationStatus(siteId, status);
        } else {
            request = ApiRequests.updateBsName(siteId, status);
        }
        // ForwardCallback passes both outcomes to listener unchanged, for example to
        // BsToggleCallback from the adapter.
        this.loadRaw(request, new ForwardCallback(this, listener));
    }

    public final void delete(int siteId, BsEditView view) {
        ApiRequest request = ApiRequests.deleteBsName(siteId);
        // Uses the name delete request, and the result goes to the edit view as a toast or an
        // error.
        this.loadRaw(request, new BsDeleteViewCallback(this, view));
    }
}
