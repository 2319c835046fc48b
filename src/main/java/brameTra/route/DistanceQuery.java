/*
 * Asks the server for the distance between two coordinates. The caller's callback is wrapped in
 * DistanceCallback, which formats the reply before passing it on.
 */
package brameTra.route;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.callback.ObjectCallback;

public final class DistanceQuery extends BaseDataLoader<Object> {
    public final void query(double fromLat, double fromLng, double toLat, double toLng, ObjectCallback callback) {
        ApiRequest request = ApiRequests.getDistance(fromLat, fromLng, toLat, toLng);
        loadRaw(request, new DistanceCallback(this, callback));
    }
}
