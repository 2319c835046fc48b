/*
 * Text callback with empty success and error methods, so any result or error given to it is
 * dropped.
 */
package brameTra.main;

import brameTra.callback.TextCallback;
import brameTra.api.ApiResult;

final class ResultListenerAdapter implements TextCallback {
    final LbsLocationListener owner;

    ResultListenerAdapter(LbsLocationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String value, ApiResult result) {
    }

    @Override
    public final void onError(String error) {
    }

}
