/*
 * Drives the Bs name list screen. Loading goes through BaseDataLoader paging into the view's
 * current list, and results come back in BsListCallback. Add and delete each open a loading dialog
 * before the request, and their callbacks close it.
 */
package brameTra.bsManger.controller;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.bsManger.model.Bs;
import brameTra.bsManger.view.BsSelectView;
import brameTra.enums.ALVActionType;

public final class BsListPresenter extends BaseDataLoader<Bs> {

    BsSelectView view;

    public BsListPresenter(BsSelectView view) {
        this.view = view;
        // bs_name/list has no page: rows merge by id, so a load-more does not repeat them
        this.path = "id";
    }

    public final void loadByType(ALVActionType actionType, int queryType) {
        ApiRequest request = ApiRequests.listBsNames( queryType );
        // The view's own list is given to the loader together with actionType, so results go into
        // the list the view already shows.
        this.loadPagedList(request, actionType, this.view.getJobLocations(), new BsListCallback(this) );
    }

    public final void save(String name, String description, String address, int startFlag, double lat, double lng, int siteRange) {
        ApiRequest request = ApiRequests.addBsName( name,  description,  address,  startFlag,  lat,  lng,  siteRange);
        // BsAddCallback closes this dialog whether the request succeeds or fails.
        this.view.openLoadingDialog("");
        this.loadRaw(request, new BsAddCallback(this) );
    }

    public final void delete(int recordId) {
        ApiRequest request = ApiRequests.deleteBsName(recordId);
        this.view.openLoadingDialog("");
        // BsRemoveCallback closes the dialog and, only on success, removes the row with this id.
        this.loadRaw(request, new BsRemoveCallback(this, recordId) );
    }
}
