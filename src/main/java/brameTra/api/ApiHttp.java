/*
 * Sends HTTP requests through one shared AsyncHttpClient and turns JSON responses into ApiResult
 * objects. There are two modes: requestCached first gives the callback any text stored in
 * DataCache and then fetches, while requestSimple only fetches. Both modes put the request's cache
 * key into pendingRequests before calling sendRequest, and skip the call if the key is already
 * there. The response handlers remove the key when the answer arrives and then call parseResponse.
 * sendRequest copies the request's header and parameter maps into the client's types and chooses
 * POST or GET.
 */
package brameTra.api;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HeaderElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import brameTra.base.BaseApp;
import brameTra.base.DeviceInfo;
import brameTra.callback.DetailCallback;
import brameTra.callback.TextCallback;
import brameTra.utils.StreamUtils;

import org.json.JSONObject;

/**
 * 网络请求客户端封装
 */
public final class ApiHttp
{
    private static AsyncHttpClient httpClient = new AsyncHttpClient();
    private static Context appContext = BaseApp.getInstance();
    /**
     * Created lazily, only to act as the enclosing instance that the inner ParamEntry class needs.
     */
    static ApiHttp instance = null;

    /**
     *  进行中的请求标识符
     */
    static Hashtable<String, Integer> pendingRequests = new Hashtable<String, Integer>();

    /**
     * 请求方式一，先加载本地缓存，之后进行网络更新
     * @param apiReq 请求参数
     * @param callback 回调函数封装
     */
    public static void requestCached(final ApiRequest apiReq, final DetailCallback callback)
    {
        // The cached text is the full response body that parseResponse stored; okResult wraps it
        // as a successful result even when it is null.
        final String cachedJson = DataCache.getInstance().get(apiReq.getCacheKey());
        final ApiResult cachedResult = okResult(cachedJson);
        // When offline with a cache entry, the cached result goes to onSuccess at once. The
        // network request below is still attempted, and the handler's onStart also passes the same
        // cached result to onUpdate.
        if(!DeviceInfo.isNetworkConnected()&&cachedJson!=null)
        {
            callback.onSuccess(cachedResult);
        }

        // A second call with the same cache key while one is in flight is dropped with only a log
        // line, so it gets no network result. Keys must be non-null because Hashtable rejects null
        // keys.
        if (pendingRequests.containsKey(apiReq.getCacheKey())) {
            Log.i("TAG", apiReq.getCacheKey()+"return");
        }
        else {
            // Only the key matters; the value 0 is never read.
            pendingRequests.put(apiReq.getCacheKey(), 0);
            sendRequest(apiReq, new CachedResponseHandler(cachedJson, callback, cachedResult, apiReq));
        }
    }

    /**
     * 请求方式二，直接进行网络更新
     * @param apiReq 请求参数
     * @param callback 回调函数封装
     */
    public static void requestSimple(final ApiRequest apiReq, final TextCallback callback)
    {
        // Same in-flight check as requestCached, with no cache read before it.
        if (pendingRequests.containsKey(apiReq.getCacheKey())) {
            Log.i("Http", apiReq.getCacheKey()+"return");
        }
        else {
            pendingRequests.put(apiReq.getCacheKey(), 0);
            sendRequest(apiReq, new NetworkResponseHandler(apiReq, callback));
        }
    }

    /**
     * Always reports status 0, endMark 1 and message "ok", with the cached text, possibly null, as
     * data.
     */
    private static ApiResult okResult(final String cachedJson)
    {
        ApiResult apiResult = new ApiResult();
        try {
            apiResult.setStatus(0);
            apiResult.setEndMark(1);
            apiResult.setMessage("ok");
            apiResult.setData(cachedJson);
        } catch (Exception e) {}
        return apiResult;
    }

    /**
     * Fields start at status -1, endMark 1 and empty message and data. A body that cannot be read
     * or parsed therefore yields status -1 with the load-failure message.
     */
    static ApiResult parseResponse(ApiRequest apiReq, final byte[] body, boolean needCache)
    {
        int status = -1;
        int endMark = 1;
        String message = "";
        String data = "";

        ApiResult apiResult = new ApiResult();
        InputStream reader = null;

        try {
            // A null body makes this constructor throw, and the generic catch below handles it.
            reader = new ByteArrayInputStream(body);
            // data keeps the whole response text, not just the data field, and stays set even if
            // the JSON parse below fails.
            data = StreamUtils.readStream(reader);
            JSONObject json = new JSONObject(data);
            // optInt gives 0 when the field is missing or not a number. Example:
            // {"status":0,"msg":"ok","data":"x"} gives status 0, endMark 0 (no endMark key),
            // message ok, and data equal to the whole text.
            status = json.optInt(apiReq.getStatusField());
            endMark = json.optInt("endMark");

            message = json.optString(apiReq.getMessageField());
            // optString gives an empty string for a missing field and never null, so the non-empty
            // test is what decides caching.
            String dataValue = json.optString(apiReq.getDataField());

            // 缓存完整的响应内容
            if(needCache&&status==0&&dataValue!=null&&!dataValue.equals(""))
            {
                DataCache.getInstance().put(apiReq.getCacheKey(), data);
            }
        }
        catch (OutOfMemoryError e) {
            message = "数据加载失败";
        }
        catch (Exception e) {
            e.printStackTrace();
            // If the exception comes after status was read, for example from the cache write, the
            // parsed status is kept and only the message is replaced.
            message = "数据加载失败";
        }finally {
            try {
                if(reader!=null) reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        apiResult.setStatus(status);
        apiResult.setEndMark(endMark);
        apiResult.setMessage(message);
        apiResult.setData(data);

        return apiResult;
    }

    /**
     * The parameter map must be non-null, because it is iterated outside any try block.
     */
    private static void sendRequest(final ApiRequest req, AsyncHttpResponseHandler callback)
    {
        Map<String, Object> headerParams = req.getHeaders();
        String httpMethod = req.getHttpMethod();

        // Stays an empty array if reading the header map throws, for example when getHeaders()
        // returns null.
        ParamEntry[] header = new ParamEntry[0];
        try {
            header = new ParamEntry[headerParams.entrySet().size()];

            int i = 0;
            Iterator<Map.Entry<String, Object>> it = headerParams.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry<String, Object> param = it.next();
                if (instance == null) {
                    instance = new ApiHttp();
                }
                header[i] = instance.new ParamEntry();
                header[i].setName(param.getKey());
                // Null header values are sent as empty strings.
                if(param.getValue()==null)
                {
                    header[i].setValue("");
                }
                else
                {
                    header[i].setValue(""+param.getValue());
                }

                i++;
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }

        Map<String, Object> postParams = req.getParams();
        RequestParams params = new RequestParams();
        for(Map.Entry<String, Object> param:postParams.entrySet())
        {
            // Values are turned into text by concatenation, so a null value becomes the text
            // "null".
            params.put(param.getKey(), ""+param.getValue());
        }

        // Only a null method or exactly "post" sends POST. The comparison is case-sensitive, so
        // any other value, including "POST", sends GET.
        if(httpMethod==null||httpMethod.equals("post"))
        {
            // The null argument is the content type of the post.
            httpClient.post(appContext, req.getUrl(), header, params, null, callback);
        }
        else
        {
            httpClient.get(appContext, req.getUrl(), header, params, callback);
        }
    }

    /**
     * A minimal Header that holds a plain name and value and reports no parsed header elements.
     */
    final class ParamEntry implements Header
    {
        private String name;
        private String value;

        public final void setValue(String value)
        {
            this.value = value;
        }

        public final void setName(String name)
        {
            this.name = name;
        }

        public final String getName()
        {
            return name;
        }

        public final String getValue()
        {
            return value;
        }

        public final HeaderElement[] getElements() {
            return new HeaderElement[0];
        }
    }
}
