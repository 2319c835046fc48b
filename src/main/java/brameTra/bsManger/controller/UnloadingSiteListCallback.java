/*
 * Passes the paged load results of UnloadingSitePresenter on to its UnloadingSiteSelectView,
 * replacing the list and updating the paging status.
 */
package brameTra.bsManger.controller;

import java.util.List;

import brameTra.bsManger.model.UnloadingSite;
import brameTra.callback.ListCallback;

final class UnloadingSiteListCallback implements ListCallback {
    final UnloadingSitePresenter presenter;
    UnloadingSiteListCallback(UnloadingSitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T> void onPage(List<T> records, int startMark, Object pageParams) {
        // Passes this page's startMark to the view before its list is replaced.
        this.presenter.view.updateStatus(true, startMark);
        this.presenter.view.setJobLocations((List<UnloadingSite>) records);
        this.presenter.view.showLoading();
        this.presenter.view.hideLoading();
    }

    @Override
    public <T> void onDone() {
        // When loading finishes, it reports false with start mark 0, the same as a failed load.
        this.presenter.view.updateStatus(false, 0);
    }

    @Override
    public <T> void onLoaded(List<T> records, Object pageParams) {
        // An unchecked cast; it relies on the loader producing UnloadingSite rows.
        this.presenter.view.setJobLocations((List<UnloadingSite>) records);
        this.presenter.view.showLoading();
    }

    @Override
    public void onError(String message) {
        this.presenter.view.updateStatus(false, 0);
    }
}
