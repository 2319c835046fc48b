/*
 * Success carries a message and untyped data; failure carries only a message.
 */
package brameTra.callback;

public interface ObjectCallback {
    void onSuccess(String msg, Object data);
    void onError(String msg);
}
