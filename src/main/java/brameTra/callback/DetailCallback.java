/*
 * Adds result-only success and update hooks to the message-and-result text callback.
 */
package brameTra.callback;

import brameTra.api.ApiResult;

public interface DetailCallback extends TextCallback {
    void onSuccess(ApiResult result);
    void onUpdate(ApiResult result);
}
