/*
 * Adapts a text response for BaseDataLoader.loadRaw, handing the JSON text and the result's
 * unparsed data to the callback and forwarding errors unchanged.
 */
package brameTra.base;

import brameTra.api.ApiResult;
import brameTra.callback.ObjectCallback;
import brameTra.callback.TextCallback;

final class RawLoadCallback implements TextCallback {

    final BaseDataLoader loader;
    final ObjectCallback callback;

    RawLoadCallback(BaseDataLoader loader, ObjectCallback callback) {

        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String json, ApiResult result) {

        callback.onSuccess(json, result.getData());
    }

    @Override
    public final void onError(String raw) {

        callback.onError(raw);
    }
}
