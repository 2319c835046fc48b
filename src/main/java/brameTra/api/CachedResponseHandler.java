/*
 * Finishes a requestCached call. When the request starts, it gives any cached result to the
 * callback's onUpdate. When the response arrives, it frees the cache key in pendingRequests,
 * parses the body with caching turned on, and sends the result to onSuccess or onError by status.
 */
package brameTra.api;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import brameTra.callback.DetailCallback;

final class CachedResponseHandler extends AsyncHttpResponseHandler
{
    final String cachedJson;
    final DetailCallback callback;
    final ApiResult cachedResult;
    final ApiRequest request;

    CachedResponseHandler(String cachedJson, DetailCallback callback,
                                  ApiResult cachedResult, ApiRequest request) {
        this.cachedJson = cachedJson;
        this.callback = callback;
        this.cachedResult = cachedResult;
        this.request = request;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Cached data reaches the callback before the network answer does.
        if(cachedJson!=null) {
            callback.onUpdate(cachedResult);
        }
    }

    @Override
    public final void onFailure(int code, Header[] headers, byte[] result, Throwable ex) {
        // The key is freed before parsing and before the callbacks, so a new request with this key
        // can start even if they throw.
        ApiHttp.pendingRequests.remove(request.getCacheKey());
        ApiResult apiResult = ApiHttp.parseResponse(request, result, false);
        callback.onError(apiResult.getMessage());
    }

    @Override
    public final void onSuccess(int code, Header[] headers, byte[] result) {
        ApiHttp.pendingRequests.remove(request.getCacheKey());
        // true lets a successful response with a non-empty data field overwrite the cache entry.
        ApiResult apiResult = ApiHttp.parseResponse(request, result, true);

        if(apiResult.getStatus()==0)
        {
            callback.onSuccess(apiResult.getMessage(), apiResult);
        }
        else
        {
            callback.onError(apiResult.getMessage());
        }
    }
}
