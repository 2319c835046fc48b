/*
 * Loads one car's GPS track for a CarTrackLogView and can ask the server to recount it. The fields
 * hold the last loaded logs, their converted map points and the logs flagged as stops.
 * LbsTrackCallback refills all three on each page, so they reflect only the most recent reply.
 */
package brameTra.carManger.presenter;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.carManger.model.CarLbsLog;
import brameTra.carManger.view.CarTrackLogView;
import brameTra.enums.ALVActionType;

public final class LbsPresenter extends BaseDataLoader<CarLbsLog> {
    List<CarLbsLog> lbsLogs = null;
    /**
     * Created once and cleared by LbsTrackCallback, while lbsLogs and points are replaced on each
     * page.
     */
    List<CarLbsLog> stopLogs = new ArrayList<>();
    List<LatLng> points = null;

    CarTrackLogView view;

    public LbsPresenter(CarTrackLogView view) {
        this.view = view;
    }

    public final void recalc() {
        view.showProgress("正在重新计算" + view.getStartDate() + "...");
        // The car id from the view is sent as the second argument of the recount.
        loadRaw(ApiRequests.recountJob(view.getStartDate(), view.getCarId()), new LbsRecalcCallback(this));
    }

    public final void loadTrack(ALVActionType type, int queryByTime, int carId, String startDateTime, String endDateTime) {
        // The start date always comes from the view, while the car id and time range come from the
        // arguments; queryByTime is forwarded unchanged. The existing list given to loadPagedList
        // is null here.
        ApiRequest request = ApiRequests.listGpsTrack(view.getStartDate(), queryByTime, carId, startDateTime, endDateTime);
        view.showProgress("正在查询轨迹...");
        loadPagedList(request, type, null, new LbsTrackCallback(this));
    }
}
