/*
 * Builds expense-log requests from the view's current filters. It hands them to the inherited
 * paged loader together with the view's list and a new callback. The view field is package-private
 * so that the callbacks can update it.
 */
package brameTra.rptManger.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enums.ALVActionType;
import brameTra.rptManger.model.ExpendLog;
import brameTra.rptManger.view.ExpendLogView;

public final class ExpendLogPresenter extends BaseDataLoader<ExpendLog> {

    ExpendLogView view;
    public ExpendLogPresenter(ExpendLogView view){
        this.view = view;
    }

    public final void refresh(ALVActionType actionType){
        // Filters are read at call time, so a date, type or car changed on screen applies from the
        // next refresh.
        loadPagedList(ApiRequests.queryExpendLogs(view.getCarId(),view.getType(), view.getDateFrom(),view.getDateTo())
                ,actionType,view.getJobLocations(),new ExpendLogCallback(this));
    }

    public final void loadList(ALVActionType actionType){
        // Sends listExpendLogs with the same filters, and ExpendLogListCallback handles the
        // results.
        loadPagedList(ApiRequests.listExpendLogs(view.getCarId(),view.getType(), view.getDateFrom(),view.getDateTo())
                ,actionType,view.getJobLocations(),new ExpendLogListCallback(this));
    }
}
