package brameTra.callback;

/**
 * Failure carries no data; success carries only the uploaded file's key.
 */
public interface SimpleCallback {
    void onFail();
    void onSuccess(String key);
}
