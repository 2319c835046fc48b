/*
 * Turns one page of GPS logs into what the track screen draws. onPage converts each log's
 * coordinates for the map and collects the converted points for the route line. For logs flagged
 * as stops, it also builds a readable stay-time text and keeps them as stop markers. It then reads
 * the distance and job locations from extraInfo. The results are stored in LbsPresenter's fields
 * before the view draws them. onLoaded and onError only close the progress dialog.
 */
package brameTra.carManger.presenter;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import brameTra.callback.ListCallback;
import brameTra.carManger.model.CarLbsLog;
import brameTra.carManger.model.JobLocation;
import brameTra.utils.JsonUtils;

final class LbsTrackCallback implements ListCallback {
    final LbsPresenter presenter;

    LbsTrackCallback(LbsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final <T> void onPage(List<T> list, int pageNum, Object data) {
        // The progress dialog is closed and the stop list cleared first, so a new page never adds to
        // the previous one.
        presenter.view.hideProgress();
        presenter.lbsLogs = (List<CarLbsLog>) list;
        presenter.points = new ArrayList<>();
        presenter.stopLogs.clear();
        for (CarLbsLog lbsLog : presenter.lbsLogs) {
            LatLng converted = Utils.gpsConverter(new LatLng(lbsLog.lat, lbsLog.lng));
            // A log whose conversion returns null keeps its raw coordinates, adds no route point
            // and never becomes a stop marker, yet it is still passed to showLbsLogs.
            if (converted != null) {
                lbsLog.lat = converted.latitude;
                lbsLog.lng = converted.longitude;
                LatLng point = new LatLng(converted.latitude, converted.longitude);
                presenter.points.add(point);
                // Only a value of exactly 1 marks a stop.
                if (lbsLog.isShowStopMark == 1) {
                    // Split the stay time into days, hours, minutes, seconds and milliseconds
                    long stayMillis = (long) lbsLog.stayTimes * 1000;

                    // stayTimes is treated as seconds. It is cast to long before the multiply, so
                    // the millisecond value is computed in long arithmetic.
                    Integer msPerSecond = Integer.valueOf(1000);
                    Integer msPerMinute = msPerSecond * 60;
                    Integer msPerHour = msPerMinute * 60;
                    Integer msPerDay = msPerHour * 24;

                    // Each unit takes what remains after the larger ones. For example, 3725
                    // seconds gives 3,725,000 ms, which splits into 0 days, 1 hour, 2 minutes and
                    // 5 seconds. That becomes "1小时2分5秒", because zero parts are left out; a zero
                    // stay gives an empty text.
                    Long days = stayMillis / msPerDay;
                    Long hours = (stayMillis - days * msPerDay) / msPerHour;
                    Long minutes = (stayMillis - days * msPerDay - hours * msPerHour) / msPerMinute;
                    Long seconds = (stayMillis - days * msPerDay - hours * msPerHour - minutes * msPerMinute) / msPerSecond;
                    Long millis = stayMillis - days * msPerDay - hours * msPerHour - minutes * msPerMinute - seconds * msPerSecond;

                    StringBuffer sb = new StringBuffer();
                    if (days > 0) {
                        sb.append(days + "天");
                    }
                    if (hours > 0) {
                        sb.append(hours + "小时");
                    }
                    if (minutes > 0) {
                        sb.append(minutes + "分");
                    }
                    if (seconds > 0) {
                        sb.append(seconds + "秒");
                    }
                    if (millis > 0) {
                        sb.append(millis + "毫秒");
                    }
                    lbsLog.stayTimesStr = sb.toString();
                    presenter.stopLogs.add(lbsLog);
                }
            }
        }
        // The view gets the whole page list, the route points in list order, and the stop subset.
        presenter.view.showLbsLogs(presenter.lbsLogs);
        presenter.view.drawRoute(presenter.points);
        presenter.view.drawStopMarkers(presenter.stopLogs);

        String extraInfo = JsonUtils.getString(data, "extraInfo");
        // Job locations are parsed from the "jobLocation" key, with an empty list as the fallback.
        List<JobLocation> jobLocations = JsonUtils.parseListWithKey(extraInfo, JobLocation.class, "jobLocation", new ArrayList<>());
        // The distance value from extraInfo is passed straight to the view.
        int distance = JsonUtils.getIntValue(extraInfo, "distance");

        presenter.view.showDistance(distance);
        if (jobLocations != null) {
            presenter.view.showJobLocations(jobLocations);
        }
    }

    @Override
    public final <T> void onDone() {
    }

    @Override
    public final void onError(String message) {
        presenter.view.hideProgress();
    }

    /**
     * A full load draws nothing and only closes the progress dialog.
     */
    @Override
    public final <T> void onLoaded(List<T> list, Object data) {
        presenter.view.hideProgress();
    }
}
