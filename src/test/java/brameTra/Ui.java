/*
 * Shared steps for screen tests. open builds and resumes an activity and then waits for its first
 * replies, opened checks the next intent a screen started, and the list helpers drive a ListView
 * through its adapter and listeners. Every waiting step goes through TestBackend, so a step
 * returns only once ApiHttp has no request in flight. until adds an assertion to the wait, so a
 * condition that never holds fails the test instead of passing unnoticed.
 */
package brameTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import brameTra.base.BaseApp;

import net.kszhy.ztx.R;

/**
 * Base of the screen tests: each test runs logged in as 18300000001 against its own stand-in
 * backend; and the screen steps they share.
 */
public abstract class Ui extends WithBackend {

    @Before
    public void logIn() {
        TestBackend.login("18300000001", "123456");
    }

    /** The phone's last known fix, with the location permission granted. */
    public static void phoneAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the location is set, so code that checks the permission
        // before reading the location finds it allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The current time keeps the location from looking old to code that checks its age.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Idles until the replies make it true, and fails if they never do. */
    public static void until(BooleanSupplier done) {
        TestBackend.idleUntil(done);
        // idleUntil returns quietly on timeout, so the condition is checked once more here to fail
        // the test.
        assertTrue(done.getAsBoolean());
    }

    /** Opens a screen and waits for the replies of its first load. */
    public static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent();
        // Null extras leave the intent without any extras.
        if (extras != null) intent.putExtras(extras);
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.settle();
        return opened;
    }

    /** Checks the screen that the last tap opened and returns its extras. */
    public static Bundle opened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // An intent without extras yields an empty Bundle, so callers can read keys without a null
        // check. getNextStartedActivity removes the intent from Robolectric's queue, so each
        // started screen is checked only once.
        return next.getExtras() == null ? new Bundle() : next.getExtras();
    }

    /** Hands a pick back as the opened picker does. */
    public static void pick(Object picked) {
        BaseApp.notifyActivityResult(picked);
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A row's view (positions as the list counts them). */
    public static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter instead of using one on screen. toggleRow
        // depends on getView wiring the status icon's click listener.
        return list.getAdapter().getView(position, null, list);
    }

    public static void tapRow(ListView list, int position) {
        // A null view and id 0 still reach the list's item click listener with this position.
        list.performItemClick(null, position, 0);
    }

    /** Long-presses a row and confirms the dialog it opens. */
    public static void deleteRow(ListView list, int position) {
        // Calls the long-click listener directly with a null view. confirm then taps the confirm
        // view of the newest dialog, which must be the one the long press opened.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
        confirm();
    }

    public static void confirm() {
        // Assumes the newest dialog has a view with id confirm. Otherwise findViewById returns
        // null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    /** Taps the open/close icon of a row. */
    public static void toggleRow(ListView list, int position) {
        row(list, position).findViewById(R.id.iv_status).performClick();
    }
}
