/*
 * Handles one page of Bs locations for BsLocationPresenter.loadList. It clears the list for page
 * 1, passes endMark to the view, parses the rows with viewList, and shows the result.
 */
package brameTra.bsManger.controller;

import java.util.List;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ObjectCallback;
import brameTra.utils.JsonUtils;

final class BsLoadListCallback implements ObjectCallback {
    final BsLocationPresenter presenter;
    final int page;
    final List viewList;
    BsLoadListCallback(BsLocationPresenter presenter, int page, List viewList) {
        this.presenter = presenter;
        this.page = page;
        this.viewList = viewList;
    }

    @Override
    public  void onSuccess(String message, Object data) {
        // Page 1 is a fresh load, so the existing rows are dropped before parsing.
        if (this.page == 1) {
            this.viewList.clear();
        }

        int endMark = JsonUtils.getIntValue(data, "endMark");
        presenter.view.showLoadResult(true, endMark);
        // Parses Bs rows from data under an empty key with viewList passed in; the view shows the
        // list that is returned.
        List newItems = JsonUtils.parseListByKey(data, Bs.class, this.viewList, "");

        this.presenter.view.showBsList(newItems);
        this.presenter.view.showLoading();
    }

    @Override
    public  void onError(String message) {
        // On failure the list is left as it was, even for page 1, because clearing happens only on
        // success.
        this.presenter.view.showLoadResult(false, 0);
    }
}
