/*
 * Passes stop log pages to StopLogPresenter.showStopLogs with a start index fixed when the load
 * began. Only rows from that index on are converted and geocoded again. onPage alone marks paging
 * active with its page number, and onDone and onError reset it to not loading, page 0.
 */
package brameTra.carManger.presenter;

import java.util.List;

import brameTra.callback.ListCallback;

final class StopLogListCallback implements ListCallback {
    final StopLogPresenter presenter;
    final int from;

    StopLogListCallback(StopLogPresenter presenter, int from) {
        this.presenter = presenter;
        this.from = from;
    }

    @Override
    public final <T> void onPage(List<T> list, int pageNum, Object data) {
        presenter.view.updateStatus(true, pageNum);
        StopLogPresenter.showStopLogs(presenter, list, from);
        presenter.view.showLoading();
    }

    @Override
    public final <T> void onDone() {
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final void onError(String message) {
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final <T> void onLoaded(List<T> list, Object data) {
        StopLogPresenter.showStopLogs(presenter, list, from);
    }
}
