/*
 * Carries one parsed response: a status, where 0 means success to the handlers, a message, the
 * data, and an endMark read from the response.
 */
package brameTra.api;

/** 
 *  请求结果封装类 
 */  
public final class ApiResult
{  
    private int status;
    private String message;
    /**
     * parseResponse and okResult set this to the entire response text as a String.
     */
    private Object data;
    private int endMark;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final Object getData() {
        return data;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final int getEndMark() {
        return endMark;
    }

    public final void setEndMark(int endMark) {
        this.endMark = endMark;
    }
}
