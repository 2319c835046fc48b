/*
 * Turns the raw distance reply into a text for the caller's callback. A numeric "results" value is
 * taken as metres. Values above 1000 are integer-divided into whole kilometres, so 2500 gives "2
 * 千米" and exactly 1000 gives "1000 米". A value that is not numeric is reported as an error with
 * the server message.
 */
package brameTra.route;

import brameTra.callback.ObjectCallback;
import brameTra.utils.JsonUtils;
import brameTra.utils.NumericChecker;

final class DistanceCallback implements ObjectCallback {
    final DistanceQuery query;
    final ObjectCallback callback;

    DistanceCallback(DistanceQuery query, ObjectCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String message, Object data) {
        String results = JsonUtils.getString(data, "results");
        if (NumericChecker.isNumeric(results)) {
            int m = Integer.parseInt(results);
            String text;
            if (m > 1000) {
                text = (m / 1000) + " 千米 ";
            } else {
                text = m + " 米";
            }
            // The formatted text goes out as the message, and the distance in metres, as an
            // Integer, goes out as the data.
            callback.onSuccess("距我 " + text, Integer.valueOf(m));
        } else {
            callback.onError(message);
        }
    }

    @Override
    public final void onError(String message) {
        callback.onError(message);
    }
}
