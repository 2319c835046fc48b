/*
 * Exercises the location picker as the settings screen opens it for the parking point. The cases
 * move the point by tapping the Baidu map, set the radius with the seek bar, save, open a job
 * point's popup and geocode an address. openFromSettings waits until settings shows its parking
 * address and the picker has loaded its job points and address, so each case starts with a settled
 * marker. tap turns a coordinate into a screen point through the map's projection and sends a down
 * and an up there. Points are stored and sent as GPS values, while the map works with positions
 * converted by Utils.gpsConverter.
 */
package brameTra.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.Utils;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.carManger.model.JobLocation;
import brameTra.main.SettingActivity;
import net.kszhy.ztx.R;

public class LocationSelectTest extends Ui {
    private LocationSelectActivity pick;

    /** Opens the picker as the settings screen does for the parking point, once that point is loaded. */
    @Before
    public void openFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView parking = settings.findViewById(R.id.tv_pause_address);
        TestBackend.idleUntil(() -> parking.getText().length() > 0);
        settings.findViewById(R.id.rl_car_pause).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        pick = Robolectric.buildActivity(LocationSelectActivity.class, open).setup().get();
        // Both values arrive asynchronously, and jobLocations stays null until its reply is in.
        TestBackend.idleUntil(() -> pick.jobLocations != null && pick.addressView.getText().length() > 0);
    }

    private void tap(double lat, double lng) {
        Point p = pick.mBaiduMap.getProjection().toScreenLocation(new LatLng(lat, lng));
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp and one place, so the map receives a tap rather than a
        // drag.
        pick.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 2, 0));
        pick.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y - 2, 0));
    }

    /** The stored point (WGS-84) shows converted; a tap moves it, the bar sets the radius, save reaches settings and the backend. */
    @Test
    public void pickPointAndRadius() {
        // The seeded parking point is held as GPS, and the marker shows its converted map
        // position.
        LatLng stored = Utils.gpsConverter(new LatLng(31.38, 121.07));
        assertEquals(stored.latitude, pick.marker.getPosition().latitude, 1e-9);
        // The seeded radius is 300.
        assertEquals(300, pick.range);

        // 0.0004 degrees of latitude is about 44 m, far enough to move the marker.
        LatLng moved = new LatLng(stored.latitude + 0.0004, stored.longitude + 0.0004);
        tap(moved.latitude, moved.longitude);
        assertNotEquals(stored.latitude, pick.centerLat, 1e-6);
        ((SeekBar) pick.findViewById(R.id.seek_bar)).setProgress(20);
        // Seek bar progress 20 gives a radius of 150.
        assertEquals(150, pick.range);
        pick.findViewById(R.id.btn_save).performClick();
        // Saving finishes the picker at once, while the backend update follows asynchronously and
        // is awaited.
        assertTrue(pick.isFinishing());
        TestBackend.idleUntil(() -> backend.lastParams("company/update_packing_address") != null);
        Map<String, String> sent = backend.lastParams("company/update_packing_address");
        // Saved as GPS (WGS-84): converted for the map, it lands where the marker was set.
        LatLng shown = Utils.gpsConverter(new LatLng(Double.parseDouble(sent.get("parking_lat")), Double.parseDouble(sent.get("parking_lng"))));
        assertEquals(pick.marker.getPosition().latitude, shown.latitude, 1e-9);
        assertEquals(pick.marker.getPosition().longitude, shown.longitude, 1e-9);
        // The radius is sent as a string.
        assertEquals("150", sent.get("gps_range"));
    }

    /** A job point's popup shows its name, state and address, and its distance from the phone's last point. */
    @Test
    public void jobPointPopup() {
        JobLocation site = pick.jobLocations.get(0);
        // Centring the map on the job point keeps it on screen, so the projected tap lands on it.
        pick.mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(site.lat, site.lng)));
        tap(site.lat, site.lng);
        View popup = pick.pop.getContentView();
        assertEquals(site.name, ((TextView) popup.findViewById(R.id.tv_address_info)).getText().toString());
        assertEquals("开启", ((TextView) popup.findViewById(R.id.tv_status)).getText().toString());
        // The popup's address fills in asynchronously after the tap.
        TestBackend.idleUntil(() -> ((TextView) popup.findViewById(R.id.tv_address)).getText().length() > 0);
        popup.findViewById(R.id.btn_near_me).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The distance comes from the backend's baidu/distance call, whose lat2 parameter is the
        // marker's latitude written as text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("距我 "));
        assertEquals(String.valueOf(pick.marker.getPosition().latitude), backend.lastParams("baidu/distance").get("lat2"));
    }

    /** An address the geocoder finds becomes the point again; one it cannot find is reported. */
    @Test
    public void geocodeAddress() {
        String address = pick.addressView.getText().toString();
        double lat = pick.centerLat;
        // Moving the point away first means that geocoding the original address has to move it
        // back.
        tap(lat + 0.0004, pick.centerLng);
        EditText key = pick.findViewById(R.id.geocodekey);
        key.setText(address);
        pick.findViewById(R.id.geocode).performClick();
        // The tolerance is 1e-5 degrees because the geocoded point need not match the original
        // exactly.
        TestBackend.idleUntil(() -> Math.abs(pick.centerLat - lat) < 1e-5);
        assertEquals(lat, pick.marker.getPosition().latitude, 1e-5);

        key.setText("不存在的地方");
        pick.findViewById(R.id.geocode).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast says no result could be found.
        assertEquals("抱歉，未能找到结果", ShadowToast.getTextOfLatestToast());
    }
}
