/*
 * Adds a loaded hook, with data and an extra object, and a done hook to paged list results.
 */
package brameTra.callback;

import java.util.List;

public interface ListCallback extends PagedListCallback {
    <T> void onLoaded(List<T> data, Object object);
    <T> void onDone();
}
