/*
 * Drives the unloading site list screen. Loading goes through BaseDataLoader paging into the
 * view's current list, and results come back in UnloadingSiteListCallback. Save and delete each
 * open a loading dialog before the request, and their callbacks close it on either outcome.
 */
package brameTra.bsManger.controller;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.bsManger.view.UnloadingSiteSelectView;
import brameTra.enums.ALVActionType;

public final class UnloadingSitePresenter extends BaseDataLoader<UnloadingSite> {

        UnloadingSiteSelectView view;

        public UnloadingSitePresenter(UnloadingSiteSelectView view) {
            this.view = view;
        }

        public final void loadByType(ALVActionType actionType, int queryType) {
            ApiRequest request = ApiRequests.listUnloadingSites( queryType);
            // The view's own list is given to the loader together with actionType, so results go
            // into the list the view already shows.
            this.loadPagedList(request, actionType, this.view.getJobLocations(), new UnloadingSiteListCallback(this));
        }

        public final void save(String unloadingSite, String address, int startFlag, double lat, double lng, int siteRange) {
            ApiRequest request = ApiRequests.addUnloadingSite( unloadingSite,  address,  startFlag,  lat,  lng,  siteRange);
            // UnloadingSiteAddCallback closes this dialog and shows the message.
            this.view.openLoadingDialog("");
            this.loadRaw(request, new UnloadingSiteAddCallback(this));
        }

        public final void delete(int recordId) {
            ApiRequest request = ApiRequests.deleteUnloadingSite( recordId);
            this.view.openLoadingDialog("");
            // UnloadingSiteRemoveCallback closes the dialog and, only on success, removes the row
            // with recordId.
            this.loadRaw(request, new UnloadingSiteRemoveCallback(this, recordId));
        }
    }
