package brameTra.carManger.presenter;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.carManger.model.CarMaint;
import brameTra.carManger.view.CarMaintView;

/**
 * Loads and saves one maintenance record for a CarMaintView. Each method first puts a status text
 * on the view, then builds its request from the view's current id or record. The reply goes to a
 * callback that clears the view and shows either the record or the message.
 */
public final class CarMaintPresenter extends BaseDataLoader<CarMaint> {
    CarMaintView view;

    public CarMaintPresenter(CarMaintView view) {
        this.view = view;
    }

    public final void updateMaint() {
        this.view.showError("正在更新...");
        ApiRequest request = ApiRequests.updateCarMaint(this.view.getMaint());
        // The update reply carries only a message, so MaintUpdateCallback neither reloads the
        // record nor reads any data.
        this.loadRaw(request, new MaintUpdateCallback(this));
    }

    public final void queryMaint() {
        ApiRequest request = ApiRequests.getMaintRemindDetail(this.view.getMaintId());
        this.view.showError("正在查询...");
        // MaintLoadCallback casts the reply data to CarMaint.
        this.loadObject(request, new MaintLoadCallback(this));
    }
}
