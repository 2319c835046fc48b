/*
 * Finishes a requestSimple call. On either outcome it first frees the cache key in pendingRequests
 * and parses the body without caching. A status-0 result goes to onSuccess with its message;
 * everything else, failures included, goes to onError.
 */
package brameTra.api;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import brameTra.callback.TextCallback;

final class NetworkResponseHandler extends AsyncHttpResponseHandler
{
    final ApiRequest request;
    final TextCallback callback;

    NetworkResponseHandler(final ApiRequest request, TextCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onStart() {
        // There is no cached result to deliver, so start adds nothing to the base behaviour.
        super.onStart();
    }

    @Override
    public final void onFailure(int code, Header[] headers, byte[] result, Throwable ex) {
        ApiHttp.pendingRequests.remove(request.getCacheKey());
        // The HTTP code and exception are not used; the error message comes only from parsing the
        // body.
        ApiResult apiResult = ApiHttp.parseResponse(request, result, false);
        callback.onError(apiResult.getMessage());
    }

    @Override
    public final void onSuccess(int code, Header[] headers, byte[] result) {
        ApiHttp.pendingRequests.remove(request.getCacheKey());
        // With false, a successful response here never writes to DataCache.
        ApiResult apiResult = ApiHttp.parseResponse(request, result, false);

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
