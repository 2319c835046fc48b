/*
 * Covers the fence screens: the paged fence list, the fence editor on the map, and the cars
 * assigned to a fence. Tests seed the backend's fence tables and inspect the parameters it last
 * received per endpoint. Screens open with extras bundles, and picker results are fed back with
 * pick instead of driving the picker. tap sends a 50 ms down/up pair at view coordinates, so map
 * taps go through the touch path.
 */
package brameTra.enclosure.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import brameTra.Ui;
import brameTra.bsManger.model.Bs;
import brameTra.carManger.model.Car;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class FencesTest extends Ui {

    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void fencesPageLoadMoreDeleteAfterConfirmAndEdit() {
        // Ten fences, ids 2 to 11, join the one already held, making 11: ten on page 1 and one on
        // page 2.
        for (long id = 2; id <= 11; id++) {
            Map<String, Object> f = new HashMap<>();
            f.put("id", id);
            f.put("fenceName", "围栏" + id);
            backend.table("fence").add(f);
        }
        EnclosureActivity a = open(EnclosureActivity.class, null);
        AutoListView list = a.findViewById(R.id.alv_enclosure);
        until(() -> a.enclosures.size() == 10);
        list.triggerLoadMore();
        until(() -> a.enclosures.size() == 11);
        assertEquals("2", backend.lastParams("fence/list").get("page"));
        // Refreshing reloads from page 1, so the list falls back from 11 to 10.
        list.triggerRefresh();
        until(() -> a.enclosures.size() == 10);

        View row = row(list, 1);
        // Row position 1 is the first fence, whose range label must read 方圆300米.
        assertEquals("方圆300米", text(row, R.id.en_range));
        row.findViewById(R.id.en_item_delete).performClick();
        confirm();
        until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After confirming, the list loses a row (10 to 9) and the fence table goes from 11 rows
        // to 10.
        assertEquals(9, a.enclosures.size());
        assertEquals(10, backend.table("fence").size());

        row(list, 1).findViewById(R.id.en_item_edit).performClick();
        // The new first row opens the editor with fence 2's name.
        assertEquals("围栏2", opened(a, EnclosureDetialActivity.class).getString("fenceName"));
        Bs edited = new Bs();
        edited.bsName = "东停车场";
        edited.gpsRange = 400;
        // A Bs result stands in for editing. Its name and range become the fence's name and
        // gpsRange, and the edited fence appears at list index 8, the last of nine.
        pick(edited);
        until(() -> "东停车场".equals(a.enclosures.get(8).fenceName));
        // The range was given as the int 400 but is stored as the Long 400.
        assertEquals(400L, backend.table("fence").get(0).get("gpsRange"));
    }

    /** A fence opened from the list and saved untouched keeps its point. */
    @Test
    public void fenceSavedUntouchedKeepsItsPoint() {
        // Only the backend's own fence exists here. It is opened from its row's extras and saved
        // unchanged, and the update must send its point back exactly, with delta 0.
        EnclosureActivity a = open(EnclosureActivity.class, null);
        until(() -> a.enclosures.size() == 1);
        row(a.findViewById(R.id.alv_enclosure), 1).findViewById(R.id.en_item_edit).performClick();
        EnclosureDetialActivity detail = open(EnclosureDetialActivity.class, opened(a, EnclosureDetialActivity.class));
        until(() -> detail.jobLocations != null);
        detail.findViewById(R.id.btn_save).performClick();
        until(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = backend.lastParams("fence/update");
        assertEquals(31.38, Double.parseDouble(sent.get("lat")), 0);
        assertEquals(121.07, Double.parseDouble(sent.get("lng")), 0);
    }

    /** A small fence placed where the device is opens as close as one opened on its point. */
    @Test
    public void aSmallFenceOnTheDeviceOpensAsCloseAsOnItsPoint() {
        phoneAt(31.38, 121.07);
        Bundle small = new Bundle();
        small.putInt("range", 100);
        EnclosureDetialActivity located = open(EnclosureDetialActivity.class, small);
        // lat stays 0 until the phone's location has arrived in the editor without a given point.
        until(() -> located.lat != 0);
        small.putDouble("lat", located.lat);
        small.putDouble("lng", located.lng);
        small.putBoolean("isBaidu", true);
        // This editor gets the located point as a Baidu coordinate with the same 100 m range.
        EnclosureDetialActivity given = open(EnclosureDetialActivity.class, small);
        // Projecting one point 0.001 degrees north in both maps must give the same screen y, which
        // means both opened at the same zoom.
        LatLng north = new LatLng(located.lat + 0.001, located.lng);
        assertEquals(given.baiduMap.getProjection().toScreenLocation(north).y,
                located.baiduMap.getProjection().toScreenLocation(north).y);
    }

    @Test
    public void drawAFenceBySearchTapAndSeekBarThenSaveItNearJobPoints() {
        EnclosureActivity list = open(EnclosureActivity.class, null);
        until(() -> list.enclosures.size() == 1);
        list.findViewById(R.id.iv_new_contact).performClick();
        // Only the intent from the add button is checked. The editor is then opened fresh without
        // extras.
        opened(list, EnclosureDetialActivity.class);
        EnclosureDetialActivity a = open(EnclosureDetialActivity.class, null);
        until(() -> a.jobLocations != null);
        assertEquals(5, a.jobLocations.size());
        MapView map = a.findViewById(R.id.bmapView);

        ((EditText) a.findViewById(R.id.city)).setText("昆山");
        ((EditText) a.findViewById(R.id.geocodekey)).setText("北纬31.40000° 东经121.10000°");
        a.findViewById(R.id.geocode).performClick();
        // The search key is a coordinate string, and geocoding it must set the fence point to
        // exactly 31.4.
        until(() -> a.lat == 31.4);
        // A tap 40 pixels right of the centre moves the fence point east, so lng exceeds 121.1.
        tap(map, map.getWidth() / 2f + 40, map.getHeight() / 2f);
        assertTrue(a.lng > 121.1);
        Point job = a.baiduMap.getProjection().toScreenLocation(new LatLng(a.jobLocations.get(0).lat, a.jobLocations.get(0).lng));
        // Tapping a job point's marker opens its popup, whose near-me button reports the distance
        // as a toast.
        tap(map, job.x, job.y);
        View popup = a.popupWindow.getContentView();
        popup.findViewById(R.id.btn_near_me).performClick();
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("距我 "));
        popup.findViewById(R.id.iv_close).performClick();
        assertFalse(a.popupWindow.isShowing());
        ((SeekBar) a.findViewById(R.id.seek_bar)).setProgress(15);
        // SeekBar progress 15 must give a 500 m range.
        assertEquals(500, a.range);
        a.findViewById(R.id.iv_location).performClick();
        assertEquals(a.currentLatLng.latitude, a.baiduMap.getProjection().fromScreenLocation(new Point(map.getWidth() / 2, map.getHeight() / 2)).latitude, 1e-4);

        a.findViewById(R.id.btn_save).performClick();
        // Without a name, saving is refused with a toast and the editor stays open.
        until(() -> "请输入围栏名称".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.ed_name)).setText("新城工地围栏");
        ((CheckBox) a.findViewById(R.id.cb_jin)).setChecked(true);
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(a.isFinishing());
        // On return the list reloads and gains the new fence.
        until(() -> list.enclosures.size() == 2);
        Map<String, String> sent = backend.lastParams("fence/add");
        assertEquals("新城工地围栏", sent.get("fence_name"));
        assertEquals("500", sent.get("gps_range"));
        assertEquals("1", sent.get("type"));
    }

    @Test
    public void carsInAFenceListAddAndRemoveAfterConfirm() {
        Bundle e = new Bundle();
        // The screen reads fence_id and fence_name, and the name becomes its title.
        e.putInt("fence_id", 1);
        e.putString("fence_name", "停车场");
        MySelectCarActivity a = open(MySelectCarActivity.class, e);
        ListView list = a.findViewById(R.id.alv_my_car);
        until(() -> a.cars.size() == 1);
        assertEquals("停车场", text(a, R.id.message_title));
        assertEquals("苏E23456", a.cars.get(0).carNum);

        a.findViewById(R.id.iv_new_add).performClick();
        opened(a, CarSelectActivity.class);
        Car car = new Car();
        car.id = 1;
        // Only the id is set. The stored car's plate is what the list then shows after the one
        // already assigned.
        pick(car);
        until(() -> a.cars.size() == 2);
        assertEquals("苏E12345", a.cars.get(1).carNum);

        // A row click asks for confirmation before removing. Afterwards fence_car keeps a single
        // row, for car 1.
        row(list, 1).performClick();
        confirm();
        until(() -> a.cars.size() == 1);
        assertEquals(1, backend.table("fence_car").size());
        assertEquals(1L, backend.table("fence_car").get(0).get("carId"));
    }
}
