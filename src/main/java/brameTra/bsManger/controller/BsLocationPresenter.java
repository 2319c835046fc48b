/*
 * Drives the list of locations under one Bs and its add, update and delete actions, using loadRaw
 * for every request. Paging is done by hand: the caller passes the page number, and
 * BsLoadListCallback clears the list for page 1. Each change opens a loading dialog, and its own
 * callback closes that dialog on success or on error.
 */
package brameTra.bsManger.controller;

import android.content.Context;

import java.util.List;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.bsManger.model.Bs;
import brameTra.bsManger.view.BsListView;

public final class BsLocationPresenter extends BaseDataLoader {

    BsListView view;
    private Context context;

    public BsLocationPresenter(BsListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Unlike BsListPresenter, this does no loader paging: page goes into the request, and the
     * callback handles clearing.
     */
    public final void loadList(List<Bs> viewList, int page, int bsId) {
        ApiRequest request = ApiRequests.listBsLocations(bsId, page);
        this.loadRaw(request, new BsLoadListCallback(this, page, viewList));
    }

    public final void save(int locationId, String locationName, String address, int startFlag, double lat, double lng, int siteRange) {
        // The dialog opens before the request is built here; the other methods open it afterwards.
        // BsSaveCallback closes it.
        this.view.openLoadingDialog("");
        ApiRequest request = ApiRequests.addBsLocation(locationId, locationName, address, startFlag, lat, lng, siteRange);
        this.loadRaw(request, new BsSaveCallback(this));
    }

    public final void update(int locationId, String unloadingSite, String address, int startFlag, double lat, double lng, int siteRange) {
        ApiRequest request = ApiRequests.updateBsLocation(locationId, unloadingSite, address, startFlag, lat, lng, siteRange);
        this.view.openLoadingDialog("");
        // BsUpdateCallback closes the dialog and shows the message in both outcomes.
        this.loadRaw(request, new BsUpdateCallback(this));
    }

    public final void delete(int recordId) {
        ApiRequest request = ApiRequests.deleteBsLocation( recordId);
        this.view.openLoadingDialog("");
        // The row is removed only after the server confirms; BsDeleteCallback uses recordId for
        // this.
        this.loadRaw(request, new BsDeleteCallback(this, recordId));
    }
}
