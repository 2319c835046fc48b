package brameTra.bsManger.controller;

import java.util.List;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.bsManger.view.UnloadingSiteListView;

public final class BsController extends BaseDataLoader {
    UnloadingSiteListView view;

    public BsController(UnloadingSiteListView view) {
        this.view = view;
    }

    public final void loadSites(int mode, int s1, List<UnloadingSite> list) {
        ApiRequest api = ApiRequests.listUnloadingLocations(s1, mode);
        loadRaw(api, new SiteListCallback(this, mode, list));
    }

    public final void addSite(int sn, String key, String address, int code, double lat, double lng, int gpsRange) {
        ApiRequest request = ApiRequests.addUnloadingLocation(sn, key, address, code, lat, lng, gpsRange);
        view.showToast("");
        loadRaw(request, new AddCallback(this));
    }

    public final void updateSite(int sn, String key, String address, int code, double lat, double lng, int gpsRange) {
        view.showToast("");
        ApiRequest form = ApiRequests.updateUnloadingLocation(sn, key, address, code, lat, lng, gpsRange);
        loadRaw(form, new HideLoadingCallback(this));
    }

    public final void delete(int sn) {
        ApiRequest request = ApiRequests.deleteUnloadingLocation(sn);
        view.showToast("");
        loadRaw(request, new IndexCallback(this, sn));
    }
}
