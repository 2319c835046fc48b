/*
 * Reports one page of items with its end mark and an extra object, or an error message.
 */
package brameTra.callback;

import java.util.List;

public interface PagedListCallback {
    <T> void onPage(List<T> data, int endMark, Object object);
    void onError(String msg);
}
