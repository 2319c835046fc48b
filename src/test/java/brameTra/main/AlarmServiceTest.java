package brameTra.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.StandInBackend;
import brameTra.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {

    /** The service the app starts takes one fix from the phone's location: it is posted to user/upload_location, once. */
    @Test
    public void uploadsOneLocationFix() {
        StandInBackend backend = TestBackend.start();
        try {
            TestBackend.login("18300000002", "123456");
            // Without this grant the service cannot ask for location.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(31.39);
            here.setLongitude(121.09);
            here.setBearing(45);
            here.setTime(System.currentTimeMillis());
            // The fix becomes the GPS provider's latest one before the service is built.
            shadowOf(lm).simulateLocation(here);

            // The service is taken from the started-services queue rather than built directly,
            // which checks that the app starts it.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
            // Robolectric does not run started services, so the test builds it from that intent
            // and delivers a single start command, with flags 0 and start id 1.
            Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
            TestBackend.idleUntil(() -> backend.lastParams("user/upload_location") != null);
            Map<String, String> sent = backend.lastParams("user/upload_location");
            // The coordinates are sent as text, and the tolerances allow for rounding; the bearing
            // comes through as the float's own text.
            assertEquals(31.39, Double.parseDouble(sent.get("lat")), 0.01);
            assertEquals(121.09, Double.parseDouble(sent.get("lng")), 0.02);
            assertEquals("45.0", sent.get("dir"));
            // No listener stays registered, so the service takes one fix and stops listening.
            assertEquals(0, shadowOf(lm).getLocationUpdateListeners().size());
        } finally {
            backend.stop();
        }
    }
}
