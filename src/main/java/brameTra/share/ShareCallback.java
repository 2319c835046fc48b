package brameTra.share;

/**
 * Receives the result of a QQ or QZone share.
 */
public interface ShareCallback {

    /**
     * Called with the share result.
     *
     * @param result 0 on success, -1 when the share was cancelled or failed.
     */
    void onResult(int result);

}
