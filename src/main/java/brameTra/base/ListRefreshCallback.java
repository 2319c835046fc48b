/*
 * Adapts responses for BaseDataLoader.loadPagedList by parsing the data into the caller's
 * previousItems list, which is cleared first when the action is onRefresh, so the caller's list is
 * changed in place. Each of the three success entry points reports differently: onPage with the
 * end mark, onLoaded without it, or onDone as a bare signal.
 */
package brameTra.base;

import java.util.ArrayList;
import java.util.List;

import brameTra.api.ApiResult;
import brameTra.callback.DetailCallback;
import brameTra.callback.ListCallback;
import brameTra.enums.ALVActionType;
import brameTra.utils.JsonUtils;

final class ListRefreshCallback implements DetailCallback {

    final BaseDataLoader loader;
    final ALVActionType actionType;
    final List previousItems;
    final ListCallback callback;

    ListRefreshCallback(BaseDataLoader loader, ALVActionType actionType, List previousItems,
                        ListCallback callback) {

        this.loader = loader;
        this.actionType = actionType;
        this.previousItems = previousItems;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String json, ApiResult result) {

        // Only a refresh empties the existing items; other action types hand the same list, with
        // its earlier pages, to the parser.
        if (actionType == ALVActionType.onRefresh && previousItems != null) {
            previousItems.clear();
        }

        // Without previous items, a new ArrayList is used each time and nothing is kept between
        // calls.
        List resultList = previousItems != null ? previousItems : new ArrayList();
        resultList = JsonUtils.parseListByKey(result.getData(), loader.entityClass, resultList,
                loader.path);
        callback.onPage(resultList, result.getEndMark(), result.getData());
    }

    @Override
    public final void onError(String raw) {

        callback.onError(raw);
    }

    @Override
    public final void onSuccess(ApiResult result) {

        if (actionType == ALVActionType.onRefresh && previousItems != null) {
            previousItems.clear();
        }

        List resultList = previousItems != null ? previousItems : new ArrayList();
        resultList = JsonUtils.parseListByKey(result.getData(), loader.entityClass, resultList,
                loader.path);
        callback.onLoaded(resultList, result.getData());
    }

    @Override
    public final void onUpdate(ApiResult result) {

        if (actionType == ALVActionType.onRefresh && previousItems != null) {
            previousItems.clear();
        }

        List resultList = previousItems != null ? previousItems : new ArrayList();
        // The parser's return value is discarded, so only changes made to resultList itself
        // survive.
        JsonUtils.parseListByKey(result.getData(), loader.entityClass, resultList, loader.path);
        callback.onDone();
    }
}
