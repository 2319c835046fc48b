/*
 * Adapts a text response for BaseDataLoader.loadList. JsonUtils parses the data into a list of the
 * loader's entity class under the loader's path, and that list goes to PagedListCallback.onPage
 * with the result's end mark and raw data. Errors pass through unchanged.
 */
package brameTra.base;

import java.util.ArrayList;
import java.util.List;

import brameTra.api.ApiResult;
import brameTra.callback.PagedListCallback;
import brameTra.callback.TextCallback;
import brameTra.enums.ALVActionType;
import brameTra.utils.JsonUtils;

final class ListLoadCallback implements TextCallback {

    final BaseDataLoader loader;
    final ALVActionType actionType;
    final List previousItems;
    final PagedListCallback callback;

    ListLoadCallback(BaseDataLoader loader, ALVActionType actionType, PagedListCallback callback) {

        this.loader = loader;
        this.actionType = actionType;
        // previousItems is always null from this constructor, so the refresh-clearing branch never
        // runs and each success starts from a new ArrayList.
        this.previousItems = null;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String json, ApiResult result) {

        if (actionType == ALVActionType.onRefresh && previousItems != null) {
            previousItems.clear();
        }

        List resultList = previousItems != null ? previousItems : new ArrayList();
        resultList = JsonUtils.parseListByKey(result.getData(), loader.entityClass, resultList,
                loader.path);
        callback.onPage(resultList, result.getEndMark(), result.getData());
    }

    @Override
    public final void onError(String raw) {

        callback.onError(raw);
    }

}
