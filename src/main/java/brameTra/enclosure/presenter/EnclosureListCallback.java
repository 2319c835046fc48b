/*
 * Handles one page of the fence list. The parsed fences go into the caller's list, that list is
 * shown, and the response's endMark is passed to the view as the count.
 */
package brameTra.enclosure.presenter;

import java.util.List;

import brameTra.callback.ObjectCallback;
import brameTra.enclosure.model.MyEnclosure;
import brameTra.utils.JsonUtils;

final class EnclosureListCallback implements ObjectCallback {

    final EnclosureListPresenter presenter;
    final int page;
    final List items;

    EnclosureListCallback(EnclosureListPresenter presenter, int page, List items) {
        this.presenter = presenter;
        this.page = page;
        this.items = items;
    }

    @Override
    public final void onSuccess(String msg, Object data) {
        // Clearing only on page 1 lets later pages accumulate. For example, loading page 1 and
        // then page 2 with a page size of 10 builds one list of up to 20 fences.
        if (page == 1) {
            items.clear();
        }
        List<MyEnclosure> list = JsonUtils.parseList(data, MyEnclosure.class, items);
        presenter.view.showEnclosures(list);
        int endMark = JsonUtils.getInt(data, "endMark");
        presenter.view.showCount(endMark);
    }

    @Override
    public final void onError(String msg) {
        presenter.view.showError(msg);
    }
}
