package brameTra.enclosure.presenter;

import android.content.Context;

import java.util.List;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.enclosure.model.FenceCar;
import brameTra.enclosure.view.FenceCarView;

public final class FenceCarPresenter extends BaseDataLoader {

    FenceCarView view;
    private Context context;

    public FenceCarPresenter(FenceCarView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Lists the cars of one fence; a page value of 1 replaces items, and any other value
     * appends to them.
     */
    public void loadFenceCars(final List<FenceCar> items, final int page, int pageSize, int fenceId) {
        loadRaw(ApiRequests.listFenceCars(page, pageSize, fenceId), new FenceCarListCallback(this, page, items));
    }

    public void addFenceCar(int carId, int fenceId) {
        // Sends addFenceCar for the pair, and the reply becomes one FenceCar.
        loadRaw(ApiRequests.addFenceCar(carId, fenceId), new FenceCarCallback(this));
    }
}
