/*
 * Handles one page of unloading sites: it parses the response into a list shared with the caller
 * and passes the outcome to the presenter's view.
 */
package brameTra.bsManger.controller;

import java.util.List;

import brameTra.bsManger.model.UnloadingSite;
import brameTra.callback.ObjectCallback;
import brameTra.utils.JsonUtils;

final class SiteListCallback implements ObjectCallback {
    final UnloadingLocationPresenter owner;
    final int page;
    final List list;

    SiteListCallback(UnloadingLocationPresenter owner, int page, List list) {
        this.owner = owner;
        this.page = page;
        this.list = list;
    }

    @Override
    public final void onSuccess(String message, Object obj) {

        // Page 1 is a fresh load, so old rows are cleared first; later pages append to the same
        // list.
        if (this.page == 1) {
            this.list.clear();
        }
        int endMark = JsonUtils.getIntValue(obj, "endMark");

        owner.view.showLoadResult(true, endMark);


        List<UnloadingSite> units = JsonUtils.parseListByKey(obj, UnloadingSite.class, this.list, "");
        owner.view.showSiteList(units);
        owner.view.showLoading();
        owner.view.closeLoadingDialog();

    }

    @Override
    public final void onError(String message) {
        // On failure only the load result is reported, as no more data with end mark 0.
        owner.view.showLoadResult(false, 0);
    }
}
