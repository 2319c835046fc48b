/*
 * Handles one page of a fence's car list. The parsed cars go into the caller's list, the list is
 * shown, and the response's endMark is handed to the view as the count.
 */
package brameTra.enclosure.presenter;

import java.util.List;

import brameTra.callback.ObjectCallback;
import brameTra.enclosure.model.FenceCar;
import brameTra.utils.JsonUtils;

final class FenceCarListCallback implements ObjectCallback {

    final FenceCarPresenter presenter;
    final int page;
    final List items;

    FenceCarListCallback(FenceCarPresenter presenter, int page, List items) {
        this.presenter = presenter;
        this.page = page;
        this.items = items;
    }

    @Override
    public final void onSuccess(String msg, Object data) {
        // Only the first page empties the list. For example, pages 1, 2 and 3 of size 10 build one
        // list of up to 30 cars, while reloading page 1 starts over.
        if (page == 1) {
            items.clear();
        }
        List<FenceCar> list = JsonUtils.parseList(data, FenceCar.class, items);
        presenter.view.showFenceCars(list);
        int endMark = JsonUtils.getInt(data, "endMark");
        presenter.view.showCount(endMark);
    }

    @Override
    public final void onError(String msg) {
        presenter.view.showError(msg);
    }
}
