/*
 * Receives the results of an expense-log request and applies them to the presenter's view. A full
 * page ends the list's loading state with the page count, replaces and redraws the list, and shows
 * the summary totals. A partial load only replaces and redraws. Completion and error both end
 * loading with a false flag and an end mark of 0. The view is read through the presenter's
 * package-private field, so both classes must stay in one package.
 */
package brameTra.rptManger.presenter;

import java.util.List;

import brameTra.callback.ListCallback;
import brameTra.rptManger.model.ExpendLog;
import brameTra.rptManger.model.ReportTitelSummary;
import brameTra.utils.JsonUtils;

final class ExpendLogCallback implements ListCallback {

    final ExpendLogPresenter presenter;
    ExpendLogCallback(ExpendLogPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final <T> void onPage(List<T> list, int totalPages, Object relativeObject) {
        presenter.view.updateStatus(true, totalPages);
        presenter.view.setJobLocations((List<ExpendLog>) list);
        // showLoading redraws the adapter and hideLoading advances the page counter; the redraw
        // comes after the list is replaced.
        presenter.view.showLoading();
        presenter.view.hideLoading();

        String outerJson = JsonUtils.getString(relativeObject, "extraInfo");
        ReportTitelSummary summary = JsonUtils.parseField(outerJson, ReportTitelSummary.class, "summary");
        // A response without a summary leaves both total labels showing their previous values.
        if (summary!=null) {
            presenter.view.showTotalPrice(summary.totalPrice);
            presenter.view.showTotalQty(summary.totalQty);
        }
    }
    @Override
    public final <T> void onLoaded(List<T> list, Object relativeObject) {

        presenter.view.setJobLocations((List<ExpendLog>) list);
        presenter.view.showLoading();

    }

    @Override
    public final <T> void onDone() {
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final void onError(String errorMsg) {
        presenter.view.updateStatus(false, 0);
    }
}
