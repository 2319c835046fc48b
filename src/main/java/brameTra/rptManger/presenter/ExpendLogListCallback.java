/*
 * Feeds ExpendLogPresenter's view from a list load. A page sets the rows, the loading state and
 * the end mark, and shows report totals parsed from the response's extraInfo. onDone and errors
 * only switch the status off with an end mark of 0.
 */
package brameTra.rptManger.presenter;

import java.util.List;

import brameTra.callback.ListCallback;
import brameTra.rptManger.model.ExpendLog;
import brameTra.rptManger.model.ReportTitelSummary;
import brameTra.utils.JsonUtils;

/**
 * Handles results for the presenter's loadList request in the same way ExpendLogCallback handles
 * refresh.
 */
final class ExpendLogListCallback implements ListCallback {

    final ExpendLogPresenter presenter;
    ExpendLogListCallback(ExpendLogPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final <T> void onPage(List<T> list, int totalPages, Object relativeObject) {
        // totalPages becomes the list's end mark. The view is redrawn before hideLoading advances
        // its page counter.
        presenter.view.updateStatus(true, totalPages);
        presenter.view.setJobLocations((List<ExpendLog>) list);
        presenter.view.showLoading();
        presenter.view.hideLoading();

        // A missing or unparsable summary leaves the totals from the previous load on screen.
        String outerJson = JsonUtils.getString(relativeObject, "extraInfo");
        // The summary sits two levels deep: the extraInfo string of relativeObject, then its
        // "summary" field.
        ReportTitelSummary summary = JsonUtils.parseField(outerJson, ReportTitelSummary.class, "summary");
        if (summary!=null) {
            presenter.view.showTotalPrice(summary.totalPrice);
            presenter.view.showTotalQty(summary.totalQty);
        }
    }
    @Override
    public final <T> void onLoaded(List<T> list, Object relativeObject) {

        // Unlike onPage, neither updateStatus nor hideLoading runs here, so the end mark and the
        // page counter do not change.
        presenter.view.setJobLocations((List<ExpendLog>) list);
        presenter.view.showLoading();

    }

    @Override
    public final <T> void onDone() {
        // Same reset as onError: status off and end mark 0.
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final void onError(String errorMsg) {
        // The error message is dropped, and nothing is shown to the user.
        presenter.view.updateStatus(false, 0);
    }
}
