package brameTra.carManger.presenter;

import com.baidu.Utils;
import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.carManger.model.CarStopLog;
import brameTra.carManger.view.CarStopLogView;
import brameTra.enums.ALVActionType;

public final class StopLogPresenter extends BaseDataLoader<CarStopLog> {
    CarStopLogView view;

    // Keeps the raw coordinates, converts them for the map and resolves each address;
    // the list is not shown if a point cannot be converted.
    static void showStopLogs(StopLogPresenter presenter, List list, int from) {
        for (CarStopLog stopLog : (List<CarStopLog>) list.subList(from, list.size())) {
            // Raw values are saved first because the next lines overwrite lat and lng; rows from
            // earlier pages (before from) were converted already and are skipped.
            stopLog.wgs84lat = stopLog.lat;
            stopLog.wgs84lng = stopLog.lng;
            LatLng latLng = Utils.gpsConverter(new LatLng(stopLog.lat, stopLog.lng));
            if (latLng == null) {
                return;
            }
            stopLog.lat = latLng.latitude;
            stopLog.lng = latLng.longitude;
            // Address lookups can finish after the list is shown; each answer fills the address of
            // one stopLog.
            BaiduGeoCode.reverseGeoCode(latLng, new StopAddressCallback(presenter, stopLog));
        }
        presenter.view.setJobLocations(list);
        presenter.view.hideLoading();
    }

    public StopLogPresenter(CarStopLogView view) {
        this.view = view;
    }

    public final void loadStops(ALVActionType action) {
        // The car id and the page number come from the view.
        ApiRequest request = ApiRequests.listStopLogs(this.view.getCarId(), this.view.getPage());
        int from = action == ALVActionType.onRefresh ? 0 : this.view.getJobLocations().size();
        this.loadPagedList(request, action, this.view.getJobLocations(), new StopLogListCallback(this, from));
    }
}
