/*
 * Adapts a text response for BaseDataLoader.loadObject. It passes the original JSON text together
 * with the data that JsonUtils.parseResults parses into the loader's entity class, and errors pass
 * through.
 */
package brameTra.base;

import brameTra.api.ApiResult;
import brameTra.callback.ObjectCallback;
import brameTra.callback.TextCallback;
import brameTra.utils.JsonUtils;

final class ObjectLoadCallback implements TextCallback {

    final BaseDataLoader loader;
    final ObjectCallback callback;

    ObjectLoadCallback(BaseDataLoader loader, ObjectCallback callback) {

        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String json, ApiResult result) {

        callback.onSuccess(json, JsonUtils.parseResults(result.getData(), loader.entityClass));
    }

    @Override
    public final void onError(String raw) {

        callback.onError(raw);
    }
}
