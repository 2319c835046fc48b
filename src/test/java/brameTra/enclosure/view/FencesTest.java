package brameTra.enclosure.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.StandInBackend;
import brameTra.TestBackend;
import brameTra.bsManger.Ui;
import brameTra.carManger.model.Car;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

@RunWith(RobolectricTestRunner.class)
public class FencesTest {
    StandInBackend backend;

    @Before
    public void start() {
        backend = TestBackend.start();
        TestBackend.login("18300000001", "123456");
    }

    @After
    public void stop() {
        backend.stop();
    }

    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void fencesPageLoadMoreAndDeleteAfterConfirm() {
        for (long id = 2; id <= 11; id++) {
            Map<String, Object> f = new HashMap<>();
            f.put("id", id);
            f.put("fenceName", "围栏" + id);
            backend.table("fence").add(f);
        }
        EnclosureActivity a = Ui.open(EnclosureActivity.class, null);
        AutoListView list = a.findViewById(R.id.alv_enclosure);
        Ui.until(() -> a.enclosures.size() == 10);
        list.triggerLoadMore();
        Ui.until(() -> a.enclosures.size() == 11);
        assertEquals("2", backend.lastParams("fence/list").get("page"));
        list.triggerRefresh();
        Ui.until(() -> a.enclosures.size() == 10);

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("方圆300米", ((TextView) row.findViewById(R.id.en_range)).getText().toString());
        row.findViewById(R.id.en_item_delete).performClick();
        Ui.confirm();
        Ui.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, a.enclosures.size());
        assertEquals(10, backend.table("fence").size());
    }

    @Test
    public void drawAFenceBySearchTapAndSeekBarThenSaveIt() {
        EnclosureActivity list = Ui.open(EnclosureActivity.class, null);
        Ui.until(() -> list.enclosures.size() == 1);
        list.findViewById(R.id.iv_new_contact).performClick();
        Ui.opened(list, EnclosureDetialActivity.class);
        EnclosureDetialActivity a = Ui.open(EnclosureDetialActivity.class, null);
        Ui.until(() -> a.jobLocations != null);
        assertEquals(5, a.jobLocations.size());

        ((EditText) a.findViewById(R.id.city)).setText("昆山");
        ((EditText) a.findViewById(R.id.geocodekey)).setText("北纬31.40000° 东经121.10000°");
        a.findViewById(R.id.geocode).performClick();
        Ui.until(() -> a.lat == 31.4);
        MapView map = a.findViewById(R.id.bmapView);
        tap(map, map.getWidth() / 2f + 40, map.getHeight() / 2f);
        assertTrue(a.lng > 121.1);
        ((SeekBar) a.findViewById(R.id.seek_bar)).setProgress(15);
        assertEquals(500, a.range);
        a.findViewById(R.id.iv_location).performClick();
        assertEquals(a.currentLatLng.latitude, a.baiduMap.getMapStatus().target.latitude, 1e-9);

        a.findViewById(R.id.btn_save).performClick();
        Ui.until(() -> "请输入围栏名称".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.ed_name)).setText("新城工地围栏");
        ((CheckBox) a.findViewById(R.id.cb_jin)).setChecked(true);
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(a.isFinishing());
        Ui.until(() -> list.enclosures.size() == 2);
        Map<String, String> sent = backend.lastParams("fence/add");
        assertEquals("新城工地围栏", sent.get("fence_name"));
        assertEquals("500", sent.get("gps_range"));
        assertEquals("1", sent.get("type"));
    }

    @Test
    public void carsInAFenceListAddAndRemoveAfterConfirm() {
        Bundle e = new Bundle();
        e.putInt("fence_id", 1);
        e.putString("fence_name", "停车场");
        MySelectCarActivity a = Ui.open(MySelectCarActivity.class, e);
        ListView list = a.findViewById(R.id.alv_my_car);
        Ui.until(() -> a.cars.size() == 1);
        assertEquals("停车场", ((TextView) a.findViewById(R.id.message_title)).getText().toString());
        assertEquals("苏E23456", a.cars.get(0).carNum);

        a.findViewById(R.id.iv_new_add).performClick();
        Ui.opened(a, CarSelectActivity.class);
        Car car = new Car();
        car.id = 1;
        Ui.pick(car);
        Ui.until(() -> a.cars.size() == 2);
        assertEquals("苏E12345", a.cars.get(1).carNum);

        list.getAdapter().getView(1, null, list).performClick();
        Ui.confirm();
        Ui.until(() -> a.cars.size() == 1);
        assertEquals(1, backend.table("fence_car").size());
        assertEquals(1L, backend.table("fence_car").get(0).get("carId"));
    }
}
