package brameTra.callback;

/**
 * Reports a picked date: year, month (1 to 12) and day of month.
 */
public interface RangeCallback {
    void onRange(int year, int month, int day);
}
