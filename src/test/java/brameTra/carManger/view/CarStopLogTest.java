package brameTra.carManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.StandInBackend;
import brameTra.TestBackend;
import brameTra.carManger.model.CarStopLog;
import brameTra.view.LocationSelectActivity;
import brameTra.widget.AutoListView;
import net.kszhy.ztx.R;

@RunWith(RobolectricTestRunner.class)
public class CarStopLogTest {

    /** Two pages of a car's stops: each row converted once, its address looked up, a row shows its point. */
    @Test
    public void pagesStopsWithAddresses() {
        StandInBackend backend = TestBackend.start();
        TestBackend.login("18300000001", "123456");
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
        TestBackend.idleUntil(() -> a.logs.size() == 12 && a.logs.get(11).address != null);
        assertEquals("2", backend.lastParams("stop_log/list").get("page"));
        for (CarStopLog log : a.logs) {
            assertEquals(Utils.gpsConverter(new LatLng(log.wgs84lat, log.wgs84lng)).latitude, log.lat, 1e-9);
            assertNotNull(log.address);
        }
        a.<ListView>findViewById(R.id.list).performItemClick(null, 1, 0);
        Intent shown = shadowOf(a).getNextStartedActivity();
        assertEquals(LocationSelectActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(a.logs.get(0).wgs84lat, shown.getDoubleExtra("wgs84lat", 0), 1e-9);
        backend.stop();
    }
}
