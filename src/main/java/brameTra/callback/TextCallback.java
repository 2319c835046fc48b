/*
 * Success passes a message plus an ApiResult; failure passes only a message.
 */
package brameTra.callback;

import brameTra.api.ApiResult;

public interface TextCallback {
    void onSuccess(String msg, ApiResult result);
    void onError(String msg);
}
