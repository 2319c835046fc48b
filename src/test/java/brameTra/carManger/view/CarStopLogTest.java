/*
 * Checks the stop log screen for one car. Ten stops are seeded into stop_log, the first page shows
 * them, and a load-more request fetches page 2, after which twelve rows are expected. Every row's
 * lat must equal its wgs84 point passed through gpsConverter, and every row must have an address.
 * Tapping a row opens the location screen with that stop's raw point.
 */
package brameTra.carManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.carManger.model.CarStopLog;
import brameTra.view.LocationSelectActivity;
import brameTra.widget.AutoListView;
import net.kszhy.ztx.R;

public class CarStopLogTest extends Ui {

    /** Two pages of a car's stops: each row converted once, its address looked up, a row shows its point. */
    @Test
    public void pagesStopsWithAddresses() {
        for (int i = 0; i < 10; i++) {
            Map<String, Object> stop = new HashMap<>();
            stop.put("id", 100 + i);
            stop.put("carId", 1);
            stop.put("stopTimes", i + "分钟");
            stop.put("lat", 31.3 + i / 100.0);
            stop.put("lng", 121.0);
            backend.table("stop_log").add(stop);
        }
        CarStopLogActivity a = Robolectric.buildActivity(CarStopLogActivity.class,
                new Intent().putExtra("carId", 1).putExtra("carNum", "苏E12345")).setup().get();
        TestBackend.idleUntil(() -> a.logs.size() == 10);
        a.<AutoListView>findViewById(R.id.list).triggerLoadMore();
        // The size alone is not enough to wait on. Addresses are filled in after the rows appear,
        // so the wait also requires the twelfth row's address.
        TestBackend.idleUntil(() -> a.logs.size() == 12 && a.logs.get(11).address != null);
        assertEquals("2", backend.lastParams("stop_log/list").get("page"));
        for (CarStopLog log : a.logs) {
            // Compared to 1e-9, so each row's lat must be exactly the converted value.
            assertEquals(Utils.gpsConverter(new LatLng(log.wgs84lat, log.wgs84lng)).latitude, log.lat, 1e-9);
            assertNotNull(log.address);
        }
        a.<ListView>findViewById(R.id.list).performItemClick(null, 1, 0);
        // List position 1 corresponds to logs index 0 here, and the location screen gets that
        // stop's unconverted wgs84 latitude.
        assertEquals(a.logs.get(0).wgs84lat, opened(a, LocationSelectActivity.class).getDouble("wgs84lat"), 1e-9);
    }
}
