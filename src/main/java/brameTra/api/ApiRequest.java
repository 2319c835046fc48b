/*
 * Holds the settings for one call: the URL, the parameter and header maps that ApiHttp.sendRequest
 * sends, the cache key used for caching and for skipping duplicate in-flight calls, the JSON field
 * names that parseResponse reads, and the HTTP method. It is a plain mutable bean with no checks
 * of its own.
 */
package brameTra.api;

import java.util.List;
import java.util.Map;

import brameTra.base.EmptyStrings;

/**
 *  请求参数封装类
 */
public final class ApiRequest
{
    private String url = EmptyStrings.getEmptyText();//请求地址
    private boolean cacheEnabled=false;
    private String cachePrefix = "";
    private List<Map<String, Object>> dataList = null;
    /**
     * Must be set before sending, because sendRequest iterates it without a null check.
     */
    private Map<String, Object> params = null;//请求参数
    /**
     * May be null; sendRequest then sends no headers.
     */
    private Map<String, Object> headers = null;

    /**
     * Names both the DataCache entry and the pendingRequests slot, so two requests with the same
     * key cannot be in flight together. Must be non-null when the request is sent.
     */
    private String cacheKey;//缓存key
    private String extra = null;
    private boolean actionLocking = false;
    private String requestTag = "";
    /**
     * The JSON key whose integer value 0 counts as success in parseResponse.
     */
    private String statusField="status";//状态字段
    private String messageField="msg";//消息内容字段
    private String dataField="data";//内部数据字段
    /**
     * null or "post" means POST; any other value means GET.
     */
    private String httpMethod = "post";//请求方式

    public final String getUrl(){
        return url;
    }

    public final void setUrl(String u){
        this.url=u;
    }

    public final Map<String, Object> getParams(){
        return params;
    }

    public final void setParams(Map<String, Object> p){
        this.params=p;
    }

    public final Map<String, Object> getHeaders(){
        return headers;
    }

    public final void setHeaders(Map<String, Object> h){
        this.headers=h;
    }

    public final String getCacheKey(){
        return cacheKey;
    }

    public final void setCacheKey(String cacheKey){
        this.cacheKey=cacheKey;
    }

    public final void setRequestTag(String tag){
        this.requestTag=tag;
    }

    public final String getStatusField() {
        return statusField;
    }

    public final void setStatusField(String statusField) {
        this.statusField = statusField;
    }

    public final String getMessageField() {
        return messageField;
    }

    public final void setMessageField(String messageField) {
        this.messageField = messageField;
    }

    public final String getDataField() {
        return dataField;
    }

    public final void setDataField(String dataField) {
        this.dataField = dataField;
    }

    public final String getHttpMethod() {
        return httpMethod;
    }

    public final void setHttpMethod(String method) {
        this.httpMethod = method;
    }
}
