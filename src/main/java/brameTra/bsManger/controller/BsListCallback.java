/*
 * Passes the paged load results of BsListPresenter on to its BsSelectView, first replacing the
 * list and then updating the paging status.
 */
package brameTra.bsManger.controller;

import java.util.List;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ListCallback;

final class BsListCallback implements ListCallback {
    
    final BsListPresenter presenter;
    
    BsListCallback(BsListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public <T> void onDone() {

    }

    @Override
    public void onError(String message) {
        // A failed load reports false with start mark 0.
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public <T> void onLoaded(List<T> records, Object pageParams) {
        // An unchecked cast; it relies on the loader producing Bs rows, which holds for
        // BaseDataLoader<Bs>.
        this.presenter.view.setJobLocations((List<Bs>) records);
        this.presenter.view.showLoading();
    }

    @Override
    public <T> void onPage(List<T> records, int startMark, Object pageParams) {
        // Passes this page's startMark to the view before its list is replaced.
        this.presenter.view.updateStatus(true, startMark);
        this.presenter.view.setJobLocations((List<Bs>) records);
        this.presenter.view.showLoading();
        this.presenter.view.hideLoading();
    }
}
