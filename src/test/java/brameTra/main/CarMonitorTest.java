/*
 * Exercises the map tab of MainActivity: car and job-site markers, the car popup and its buttons,
 * the plate filter and toggles, the search screen, and location updates after the tab is closed.
 * openMapTab runs before each test and sets screen, main and map to a tab whose three car tracks
 * and own position have loaded. Markers are reached by touching the map view at the point's
 * projected screen position, so the map is centered and zoomed first. Results are read from fields
 * of CarMonitorFragment and from the intents main starts.
 */
package brameTra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.carManger.model.CarTrack;
import brameTra.carManger.model.JobLocation;
import brameTra.carManger.view.CarTrackLogActivity;
import brameTra.utils.PrefsManager;
import net.kszhy.ztx.R;

public class CarMonitorTest extends Ui {
    /**
     * Kept so a test can run the activity's life cycle to destroy itself.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private CarMonitorFragment map;

    /** Logs in with the phone at a known fix, opens the main screen's map tab and waits for the cars. */
    @Before
    public void openMapTab() {
        // The phone's fix is set before the activity is built, so the map's first location read
        // finds it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.385);
        here.setLongitude(121.08);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // closeAfter hands the activity to the Ui base for teardown and returns it.
        main = closeAfter(screen);
        main.findViewById(R.id.btn_map).performClick();
        // Once the map button has shown it, the map fragment is the second entry in the fragment
        // manager's list.
        map = (CarMonitorFragment) main.getSupportFragmentManager().getFragments().get(1);
        // Both the cars from the backend and the phone's own position must be in before any test
        // runs.
        TestBackend.idleUntil(() -> map.carTracks.size() == 3 && map.currentLocation != null);
    }

    /** Zooms in on the point, as a user would, and taps just above it, on its marker. */
    private void tapMarkerAt(double lat, double lng) {
        View mapView = map.getView().findViewById(R.id.bmapView);
        // Centering first and then zooming to 18 spreads nearby markers apart so the projected
        // point lands on this one.
        map.map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng)));
        map.map.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        Point p = map.map.getProjection().toScreenLocation(new LatLng(lat, lng));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and spot make a tap, not a drag; y is two pixels up so
        // the touch falls on the marker image.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 2, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y - 2, 0));
    }

    /** Cars and job sites as markers; a car's popup with its state, address and distance; a site's navigation. */
    @Test
    public void carsOnTheMap() {
        assertEquals("1", ((TextView) map.getView().findViewById(R.id.tv_total_qty)).getText().toString());
        CarTrack car = map.carTracks.get(1);
        tapMarkerAt(car.carLbsLog.lat, car.carLbsLog.lng);
        // The tap selects the car and opens its popup, filled from the car's stored state.
        assertEquals(car, map.selectedCar);
        assertTrue(map.popupWindow.isShowing());
        assertEquals("苏E23456", map.carNumView.getText().toString());
        assertEquals("电源切断!", map.upsView.getText().toString());
        assertEquals("ACC熄火", map.accStatusView.getText().toString());
        // The address is filled later by a lookup; the wait ends when it holds the coordinate
        // form.
        TestBackend.idleUntil(() -> map.addressView.getText().toString().startsWith("北纬"));

        // Tapping the address asks baidu/distance for the phone-to-car distance and toasts it in
        // meters or kilometers.
        map.addressView.performClick();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().matches("距我 \\d+ (米|千米 )"));
        // lat2 is the car's latitude, so the car is the second point of the pair.
        assertEquals(String.valueOf(car.carLbsLog.lat), backend.lastParams("baidu/distance").get("lat2"));

        // The car popup is dismissed first so the next tap opens the site's popup.
        map.popupWindow.dismiss();
        JobLocation site = map.jobLocations.get(2);
        tapMarkerAt(site.lat, site.lng);
        View go = map.popupWindow.getContentView().findViewById(R.id.ll_go);
        assertEquals(site.name, ((TextView) map.popupWindow.getContentView().findViewById(R.id.tv_name)).getText().toString());
        go.performClick();
        Intent navi = shadowOf(main).getNextStartedActivity();
        // The navigation intent carries the site's coordinates as destination, and starting it
        // also closes the popup.
        assertTrue(navi.getDataString().startsWith("baidumap://map/direction?destination=latlng:" + site.lat + "," + site.lng));
        assertFalse(map.popupWindow.isShowing());
    }

    /** The car popup's buttons open the car's screens with its keys; plate filter, traffic and plate/alias switch. */
    @Test
    public void popupButtonsAndToggles() {
        CarTrack car = map.carTracks.get(1);
        tapMarkerAt(car.carLbsLog.lat, car.carLbsLog.lng);
        View pop = map.popupWindow.getContentView();
        // Each button starts a screen with one key of the selected car, read under a different
        // extra name: car_id, carId, gps_id and car_num.
        pop.findViewById(R.id.btn_track_query).performClick();
        assertEquals(car.id, opened(main, CarTrackLogActivity.class).getInt("car_id"));
        pop.findViewById(R.id.btn_stop_query).performClick();
        assertEquals(car.id, shadowOf(main).getNextStartedActivity().getIntExtra("carId", 0));
        pop.findViewById(R.id.btn_zhiling).performClick();
        assertEquals(car.gpsId, shadowOf(main).getNextStartedActivity().getIntExtra("gps_id", 0));
        pop.findViewById(R.id.rl_today_shipment).performClick();
        assertEquals(car.carNum, shadowOf(main).getNextStartedActivity().getStringExtra("car_num"));
        pop.findViewById(R.id.btn_call).performClick();
        // The call button dials the number bound to this car.
        assertEquals("tel:18300000004", shadowOf(main).getNextStartedActivity().getDataString());
        pop.findViewById(R.id.btn_nva).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("latlng:" + car.carLbsLog.lat + "," + car.carLbsLog.lng));
        pop.findViewById(R.id.btn_voice).performClick();
        // The voice button opens a dialog rather than starting an activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) map.getView().findViewById(R.id.et_car_num)).setText("E2");
        // The plate filter applies as the text changes, with no wait: "E2" leaves one shown track.
        assertEquals(1, map.shownTracks.size());
        map.getView().findViewById(R.id.iv_traffic).performClick();
        // The traffic toggle's state is kept in preferences under is_open_traffic.
        assertTrue(PrefsManager.getInstance().getBoolean("is_open_traffic"));
        map.getView().findViewById(R.id.rl_alias).performClick();
        // One tap on the alias row switches the car label to the plate form.
        assertEquals("车牌", ((TextView) map.getView().findViewById(R.id.tv_car_alias)).getText().toString());
    }

    /** The search screen polls the cars, filters them by state and plate, and the picked car is selected on the map. */
    @Test
    public void searchACar() {
        map.getView().findViewById(R.id.tv_search_car).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The search screen is built from the intent main started, so it gets the same extras.
        ActivityController<SearchActivity> searchScreen = Robolectric.buildActivity(SearchActivity.class, open).setup();
        SearchActivity search = searchScreen.get();
        // The search screen fetches the cars itself, so the test waits until all three are shown.
        TestBackend.idleUntil(() -> search.shownTracks.size() == 3);
        search.findViewById(R.id.rb_offline).performClick();
        // The state filters split the three cars into one offline and two online; the plate filter
        // then narrows the online ones to one.
        assertEquals(1, search.shownTracks.size());
        search.findViewById(R.id.rb_online).performClick();
        assertEquals(2, search.shownTracks.size());
        ((EditText) search.findViewById(R.id.query)).setText("3456");
        assertEquals(1, search.shownTracks.size());
        ((ListView) search.findViewById(R.id.list)).performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        // The search screen's life cycle is run to destroy before the map is checked; by then the
        // map has selected the picked car and follows it.
        searchScreen.pause().stop().destroy();
        assertEquals("苏E23456", map.selectedCar.carNum);
        assertTrue(map.followSelected);
    }

    /** The track row opens nothing before a car is chosen; a closed map tab gets no more fixes. */
    @Test
    public void trackRowBeforeACarAndClosedTab() {
        map.getView().findViewById(R.id.rl_track_log).performClick();
        // With no car selected the track row starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Pending backend work is finished before the activity is destroyed.
        TestBackend.settle();
        screen.pause().stop().destroy();
        LatLng last = map.currentLocation;
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(31.4);
        moved.setLongitude(121.1);
        moved.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame shows the fragment kept the same position object after a new fix, so a
        // destroyed tab no longer takes location updates.
        assertSame(last, map.currentLocation);
    }
}
