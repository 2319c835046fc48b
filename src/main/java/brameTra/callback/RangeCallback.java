package brameTra.callback;

/**
 * Reports a start and end pair together with a total count.
 */
public interface RangeCallback {
    void onRange(int start, int end, int total);
}
