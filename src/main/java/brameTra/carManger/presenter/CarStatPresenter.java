/*
 * Fetches the car lists behind the statistics screens and asks the server to recount jobs.
 * loadStats maps a mode number to one request and loads it as a paged list into the view's current
 * list. StatListCallback gets the same mode, so it can read the extra summary data sent for mode
 * 4. recalc recounts the jobs for the view's date and reports through StatRecalcCallback.
 */
package brameTra.carManger.presenter;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.carManger.model.Car;
import brameTra.carManger.view.CarView;
import brameTra.enums.ALVActionType;

public final class CarStatPresenter extends BaseDataLoader<Car> {
    CarView view;

    public CarStatPresenter(CarView view) {
        this.view = view;
    }

    public final void loadStats(ALVActionType action, int mode) {
        ApiRequest request = null;
        // Modes 0 to 9 each select one request. Modes 2 and 3 pass 1 and 2 to the same working
        // query, and modes 6 to 8 pass a status text. Any other mode leaves request null, and that
        // null is still passed to loadPagedList.
        switch (mode) {
            case 0:
                request = ApiRequests.listCars();
                break;
            case 1:
                request = ApiRequests.getCarPark();
                break;
            case 2:
                request = ApiRequests.getCarWorking(1);
                break;
            case 3:
                request = ApiRequests.getCarWorking(2);
                break;
            case 4:
                request = ApiRequests.getDailyInfo(view.getDate());
                break;
            case 5:
                request = ApiRequests.listMaintRemind();
                break;
            case 6:
                request = ApiRequests.listCarsByStatus("all");
                break;
            case 7:
                request = ApiRequests.listCarsByStatus("online");
                break;
            case 8:
                request = ApiRequests.listCarsByStatus("offline");
                break;
            case 9:
                request = ApiRequests.listAttentionCars();
                break;
            default:
                break;
        }

        loadPagedList(request, action, view.getJobLocations(), new StatListCallback(this, mode));
    }

    public final void recalc() {
        // The same view date is shown in the progress text and sent with the recount request.
        view.showProgress("正在重新计算" + view.getDate() + "...");
        loadRaw(ApiRequests.recountAllJobs(view.getDate()), new StatRecalcCallback(this));
    }
}
