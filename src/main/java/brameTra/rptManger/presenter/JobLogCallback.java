/*
 * Applies job-log results to the presenter's view and stores the parsed summary in the presenter,
 * replacing the empty one made in its constructor. Full pages end loading with the page count,
 * redraw, and show quantity and price. Partial loads only replace and redraw. Done and error end
 * loading with a false flag.
 */
package brameTra.rptManger.presenter;

import java.util.List;

import brameTra.callback.ListCallback;
import brameTra.rptManger.model.JobLog;
import brameTra.rptManger.model.ReportTitelSummary;
import brameTra.utils.JsonUtils;

final class JobLogCallback implements ListCallback {

    final JobLogPresenter presenter;
    JobLogCallback(JobLogPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final <T> void onPage(List<T> list, int totalPages, Object relativeObject) {
        presenter.view.updateStatus(true, totalPages);
        // Unchecked cast; elements are only checked as JobLog when something reads them.
        presenter.view.setJobLocations((List<JobLog>) list);
        presenter.view.showLoading();
        presenter.view.hideLoading();

        String outerJson = JsonUtils.getString(relativeObject, "extraInfo");
        // The field becomes null when the response carries no summary, so any reader must check
        // for null, as the next line does.
        presenter.summary = JsonUtils.parseField(outerJson, ReportTitelSummary.class, "summary");
        if (presenter.summary!=null) {
            presenter.view.showTotalQty(presenter.summary.totalQty);
            presenter.view.showTotalPrice(presenter.summary.totalPrice);
        }
    }
    @Override
    public final <T> void onLoaded(List<T> list, Object relativeObject) {

        presenter.view.setJobLocations((List<JobLog>) list);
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
