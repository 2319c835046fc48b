/*
 * Loads shipment detail rows for the job-log screen, filtered by the view's date range, bsId,
 * unloading site id and car id. It shares its view and summary fields with JobLogCallback, which
 * writes results back into them.
 */
package brameTra.rptManger.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enums.ALVActionType;
import brameTra.rptManger.model.JobLog;
import brameTra.rptManger.model.ReportTitelSummary;
import brameTra.rptManger.view.JobLogView;

public final class JobLogPresenter extends BaseDataLoader<JobLog> {

    JobLogView view;
    ReportTitelSummary summary;
    public JobLogPresenter(JobLogView view){
        this.view = view;
        // No page is sent: rows merge by id, so a load-more does not repeat them
        path = "id";
        // Starts as an empty summary with zero totals until a page arrives; the callback may then
        // replace it with null.
        summary = new ReportTitelSummary();
    }

    public final void refresh(ALVActionType actionType){
        loadPagedList(ApiRequests.getShipmentDetail(view.getDateFrom(), view.getDateTo(),
                view.getBsId(),view.getUnloadingSiteId(),view.getCarId())
                ,actionType,view.getJobLocations(),new JobLogCallback(this));
    }
}
