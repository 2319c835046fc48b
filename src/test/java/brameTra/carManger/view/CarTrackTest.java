/*
 * Exercises the live car map, the distance query and a day's track playback against the test
 * backend. touch projects a map coordinate to screen pixels and sends a raw down/up pair, so
 * markers are hit through the touch path. With hold set, the main looper is advanced a second
 * between the two events to make a long press. point and openTrack seed four fixes for car 3 today
 * and open the track screen that both playback tests share. Told captures DistanceQuery callbacks
 * into array slots.
 */
package brameTra.carManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.base.UserSession;
import brameTra.bsManger.view.BsSelectActivity;
import brameTra.callback.ObjectCallback;
import brameTra.route.DistanceQuery;
import brameTra.rptManger.view.JobLogDetailListActivity;
import brameTra.view.LocationSelectActivity;
import net.kszhy.ztx.R;

public class CarTrackTest extends Ui {
    /** Touches the map at a point: a tap, or a long press when hold is set. */
    static void touch(MapView map, LatLng at, boolean hold) {
        Point p = map.getMap().getProjection().toScreenLocation(at);
        long t = SystemClock.uptimeMillis();
        // The touch lands 4 pixels above the projected point. Down and up use the same offset so
        // the finger does not move between them.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
        if (hold) {
            // Advancing the main looper by a second lets the pending long-press fire before
            // ACTION_UP. Without it the pair is a tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
    }

    /** All cars polled onto the map and list; a car's popup, its address, distance and buttons. */
    @Test
    public void tracksAllCarsWithPopup() {
        // The phone's position is set before the screen opens, because the distance toast later
        // measures from it.
        phoneAt(31.38, 121.07);
        ActivityController<CarTrackActivity> c = Robolectric.buildActivity(CarTrackActivity.class).setup();
        closeAfter(c);
        CarTrackActivity a = c.get();
        TestBackend.idleUntil(() -> a.trackAdapter.getCount() == 3);
        // The marker of the second polled car is tapped, and every popup field must then describe
        // that car.
        touch(a.findViewById(R.id.bmapView), new LatLng(a.trackList.get(1).carLbsLog.lat, a.trackList.get(1).carLbsLog.lng), false);
        assertEquals("苏E23456", a.carNumText.getText().toString());
        assertEquals("电源切断!", a.upsText.getText().toString());
        assertEquals("ACC熄火", a.accStatusText.getText().toString());
        assertEquals("60%", a.batteryText.getText().toString());
        // The address is filled after the popup appears, so the test waits until the text starts
        // with 北纬.
        TestBackend.idleUntil(() -> a.addressText.getText().toString().startsWith("北纬"));
        // Clearing earlier toasts means only the distance toast can end the wait below.
        ShadowToast.reset();
        a.addressText.performClick();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("距我 "));
        a.todayShipmentLayout.performClick();
        // All three buttons must pass id 2, the tapped car's. The job log and track query pass it
        // as car_id, the stop query as carId.
        assertEquals(2, opened(a, JobLogDetailListActivity.class).getInt("car_id"));
        a.trackQueryButton.performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("car_id", 0));
        a.stopQueryButton.performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("carId", 0));
    }

    /** Distances up to 1000 m are told in metres, longer ones in whole kilometres. */
    @Test
    public void tellsDistanceInMetresOrKilometres() {
        String[] told = new String[2];
        // 0.005 degrees of longitude at latitude 31.38 is about 111.32 km × cos 31.38° × 0.005 ≈
        // 475 m, so three digits of metres. 0.02 degrees of latitude is about 2.2 km, told as 2 千米
        // with a trailing space.
        new DistanceQuery().query(31.38, 121.07, 31.38, 121.075, new Told(told, 0));
        new DistanceQuery().query(31.38, 121.07, 31.40, 121.07, new Told(told, 1));
        // Each Told writes only its own slot, so the two replies may come in either order.
        TestBackend.idleUntil(() -> told[1] != null && told[0] != null);
        assertTrue(told[0], told[0].matches("距我 \\d{3} 米"));
        assertEquals("距我 2 千米 ", told[1]);
    }

    /**
     * Stores a success message, or an error prefixed with "error ", in its slot. A failed query
     * then appears in the assertion message instead of as null.
     */
    static final class Told implements ObjectCallback {
        final String[] told;
        final int i;

        Told(String[] told, int i) {
            this.told = told;
            this.i = i;
        }

        @Override
        public void onSuccess(String msg, Object data) {
            told[i] = msg;
        }

        @Override
        public void onError(String msg) {
            told[i] = "error " + msg;
        }
    }

    /**
     * Every fix is for car 3 at longitude 121.0, stamped today at the given time. Only latitude
     * and speed vary.
     */
    private void point(int id, double lat, int speed, String time) {
        Map<String, Object> p = new HashMap<>();
        p.put("id", id);
        p.put("carId", 3);
        p.put("lat", lat);
        p.put("lng", 121.0);
        p.put("speed", speed);
        p.put("gpsTime", UserSession.today + " " + time);
        backend.table("gps_track").add(p);
    }

    private CarTrackLogActivity openTrack() {
        point(101, 31.30, 40, "07:00:00");
        // Speed 0 at 07:10, with the next fix at 07:40, gives the one stop the playback test
        // expects, shown as 30分.
        point(102, 31.31, 0, "07:10:00");
        point(103, 31.32, 40, "07:40:00");
        point(104, 31.33, 40, "07:50:00");
        ActivityController<CarTrackLogActivity> c = Robolectric.buildActivity(CarTrackLogActivity.class,
                new Intent().putExtra("carNum", "苏E34567").putExtra("car_id", 3)).setup();
        closeAfter(c);
        CarTrackLogActivity a = c.get();
        // The test treats a non-null lbsLogs as the track reply having been handled.
        TestBackend.idleUntil(() -> a.lbsLogs != null);
        return a;
    }

    /** A day's track: route and stop drawn, played to its last point at 64x, the stop popup, a recount, another day picked. */
    @Test
    public void playsBackTheDay() {
        CarTrackLogActivity a = openTrack();
        assertEquals(4, a.routePoints.size());
        assertEquals(1, a.stopLogs.size());
        touch(a.findViewById(R.id.bmapView), new LatLng(a.stopLogs.get(0).lat, a.stopLogs.get(0).lng), false);
        assertEquals("共停车1次", a.popupTitleView.getText().toString());
        assertEquals("30分", a.stayTimeView.getText().toString());
        TestBackend.idleUntil(() -> a.popupAddressView.getText().length() > 0);
        // The click starts a recount for this car, and the backend must see car_id 3.
        a.topSpeedView.performClick();
        TestBackend.idleUntil(() -> backend.lastParams("job_log/re_count_job") != null);
        assertEquals("3", backend.lastParams("job_log/re_count_job").get("car_id"));
        // Six clicks must read 64x, which fits a start of 1x doubled six times.
        for (int i = 0; i < 6; i++) {
            a.findViewById(R.id.tv_play_speed).performClick();
        }
        assertEquals("64x", ((android.widget.TextView) a.findViewById(R.id.tv_play_speed)).getText().toString());
        // At 64x the playback reaches the last fix and sets restart. The top time must then show
        // the 07:50 fix.
        TestBackend.idleUntil(() -> a.restart);
        assertEquals(UserSession.today + " 07:50:00", a.topTimeView.getText().toString());
        // Play after the end starts over, so playing is set and restart cleared.
        a.playButton.performClick();
        assertTrue(a.playing);
        assertFalse(a.restart);

        a.findViewById(R.id.btn_select_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 is January. The request sends month and day
        // without zero padding.
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> "2024-1-5".equals(backend.lastParams("gps_track/list").get("add_date")));
        assertEquals("2024-1-5", backend.lastParams("gps_track/list").get("add_date"));
    }

    /** A long press on the map: a new loading site there, then a child point of a picked station. */
    @Test
    public void addsSitesFromTheMap() {
        CarTrackLogActivity a = openTrack();
        MapView map = a.findViewById(R.id.bmapView);
        // A long press on the second route point brings up the site options. setBsView leads to
        // LocationSelectActivity for a new site.
        touch(map, a.routePoints.get(1), true);
        a.setBsView.performClick();
        LocationSelectActivity site = CarEditTest.next(a, LocationSelectActivity.class);
        ((EditText) site.findViewById(R.id.ed_name)).setText("新装点");
        site.findViewById(R.id.btn_save).performClick();
        // The check reads the stored field bsName in bs_name, not the request parameter.
        saved("bs_name", "bsName", "新装点");
        touch(map, a.routePoints.get(2), true);
        a.setBsSonView.performClick();
        // For a child point, a station is picked first. Its first row then opens another
        // LocationSelectActivity for the child's name.
        BsSelectActivity pick = CarEditTest.next(a, BsSelectActivity.class);
        TestBackend.idleUntil(() -> pick.<ListView>findViewById(R.id.list).getCount() > 0);
        pick.<ListView>findViewById(R.id.list).performItemClick(null, 0, 0);
        LocationSelectActivity child = CarEditTest.next(a, LocationSelectActivity.class);
        ((EditText) child.findViewById(R.id.ed_name)).setText("西门");
        child.findViewById(R.id.btn_save).performClick();
        saved("bs_location", "description", "西门");
    }

    private void saved(String table, String field, String value) {
        // Polls until some row of the table holds the value in the given field.
        until(() -> backend.table(table).stream().anyMatch(r -> value.equals(r.get(field))));
    }
}
