package brameTra.callback;

/**
 * Completion carries no data; failure carries only a message string.
 */
public interface SimpleCallback {
    void onComplete();
    void onFail(String msg);
}
