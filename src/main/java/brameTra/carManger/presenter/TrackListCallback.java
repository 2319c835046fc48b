/*
 * Turns the tracked-car list reply into view updates. onPage reads extraInfo for three things: the
 * total count, the job locations converted to map coordinates, and a polling interval. The
 * interval is stored in TrackPresenter and in preferences. The tracks then go through
 * TrackPresenter.convertTracks to the view. onLoaded does only the conversion and the count, and
 * onDone and onError reset the paging status.
 */
package brameTra.carManger.presenter;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import brameTra.callback.ListCallback;
import brameTra.carManger.model.CarTrack;
import brameTra.carManger.model.JobLocation;
import brameTra.rptManger.model.ReportTitelSummary;
import brameTra.utils.JsonUtils;
import brameTra.utils.NumericChecker;

final class TrackListCallback implements ListCallback {
    final TrackPresenter presenter;

    TrackListCallback(TrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final <T> void onPage(List<T> list, int pageNum, Object data) {
        String extraInfo = JsonUtils.getString(data, "extraInfo");
        ReportTitelSummary summary = JsonUtils.parseField(extraInfo, ReportTitelSummary.class, "summary");
        if (summary != null) {
            presenter.view.showTrackCount(summary.totalQty);
        }

        List<JobLocation> jobLocations = JsonUtils.parseListWithKey(extraInfo, JobLocation.class, "jobLocation", new ArrayList<>());
        for (JobLocation jl : jobLocations) {
            LatLng converted = Utils.gpsConverter(new LatLng(jl.lat, jl.lng));
            // A location whose conversion returns null keeps its raw coordinates and is still
            // shown.
            if (converted != null) {
                jl.lat = converted.latitude;
                jl.lng = converted.longitude;
            }
        }
        if (jobLocations != null) {
            presenter.view.showJobLocations(jobLocations);
        }

        String queryIntervalStr = JsonUtils.getString(extraInfo, "queryInterval");
        // Only a numeric queryInterval replaces the interval; for example, "30000" becomes 30000L.
        // startPolling reads the saved value only when it next runs, so a timer that is already
        // running keeps its old period.
        if (NumericChecker.isNumeric(queryIntervalStr)) {
            presenter.queryInterval = Long.parseLong(queryIntervalStr);
            presenter.settings.saveLong("car_track_query_interval", presenter.queryInterval);
        }

        // convertTracks edits the CarTrack objects in place and returns the same list, so running
        // it twice on the same objects would divide mileage by 1000 again.
        List<CarTrack> tracks = TrackPresenter.convertTracks((List<CarTrack>) list);
        presenter.view.setJobLocations(tracks);

        presenter.view.updateStatus(true, pageNum);
        presenter.view.setJobLocations(tracks);
        presenter.view.hideLoading();
        presenter.view.showLoading();
    }

    @Override
    public final <T> void onDone() {
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final void onError(String message) {
        presenter.view.updateStatus(false, 0);
    }

    @Override
    public final <T> void onLoaded(List<T> list, Object data) {
        List<CarTrack> tracks = TrackPresenter.convertTracks((List<CarTrack>) list);
        presenter.view.setJobLocations(tracks);
        presenter.view.hideLoading();

        String extraInfo = JsonUtils.getString(data, "extraInfo");
        ReportTitelSummary summary = JsonUtils.parseField(extraInfo, ReportTitelSummary.class, "summary");
        if (summary != null) {
            presenter.view.showTrackCount(summary.totalQty);
        }
    }
}
