/*
 * Loads the tracked-car list and refreshes it on a timer. load requests one paged list into the
 * view's current list through TrackListCallback. startPolling reads the stored interval, falling
 * back to the current field value (10000 at first), and starts a PollingTimer whose TrackPollTask
 * calls load on each tick. TrackListCallback may change queryInterval and the stored value, and
 * that change takes effect at the next startPolling.
 */
package brameTra.carManger.presenter;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import java.math.BigDecimal;
import java.util.List;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.carManger.model.CarTrack;
import brameTra.carManger.view.CarTrackView;
import brameTra.enums.ALVActionType;
import brameTra.utils.PollingTimer;
import brameTra.utils.PrefsManager;

public final class TrackPresenter extends BaseDataLoader<CarTrack> {
    long queryInterval = 10000L;

    PrefsManager settings;
    private PollingTimer refreshTimer;
    CarTrackView view;

    public TrackPresenter(CarTrackView view) {
        this.view = view;
        this.settings = PrefsManager.getInstance();
        this.refreshTimer = new PollingTimer();
    }

    // Converts coordinates for the map and mileage to kilometres.
    static List<CarTrack> convertTracks(List<CarTrack> tracks) {
        // Converts each track's coordinates for the map and its mileage fields to kilometres, then
        // turns monthGas into fuel per kilometre.
        for (CarTrack t : tracks) {
            LatLng converted = Utils.gpsConverter(new LatLng(t.carLbsLog.lat, t.carLbsLog.lng));
            if (converted != null) {
                t.carLbsLog.lat = converted.latitude;
                t.carLbsLog.lng = converted.longitude;
            }
            try {
                t.carLbsLog.mil = t.carLbsLog.mil / 1000;
                t.carLbsLog.monthMil = t.carLbsLog.monthMil / 1000;
                // The ratio is taken only when both values are positive, so zero mileage never
                // divides. Otherwise monthGas keeps its raw value. For example, monthMil 500000
                // becomes 500, and monthGas 40 then becomes 0.08, rounded half-up to two decimals.
                if (t.monthGas > 0 && t.carLbsLog.monthMil > 0) {
                    Double gas = Double.valueOf(t.monthGas / t.carLbsLog.monthMil);
                    gas = BigDecimal.valueOf(gas).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    t.monthGas = gas;
                }
            } catch (Exception e) {
                // If the mileage step throws, monthGas is zeroed, while any mileage changes
                // already made stay in place.
                t.monthGas = 0.0;
            }
        }
        return tracks;
    }

    public final void load(ALVActionType action) {
        loadPagedList(ApiRequests.trackCars(), action, view.getJobLocations(), new TrackListCallback(this));
    }

    public final void startPolling(ALVActionType action) {
        try {
            // A running timer is stopped and replaced before the new start, so repeated calls
            // leave only one timer ticking.
            if (refreshTimer.running) {
                refreshTimer.stop();
                refreshTimer = new PollingTimer();
            }
            queryInterval = settings.getLong("car_track_query_interval", queryInterval);
            refreshTimer.start(queryInterval, new TrackPollTask(this, action));
        } catch (Exception e) {
        }
    }

    public final void stopPolling() {
        refreshTimer.stop();
    }
}
