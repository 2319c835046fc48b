/*
 * Drives the car list screen through Robolectric against the test backend. open builds the
 * activity for a list type and waits until its cars have loaded; each test then reads views or
 * clicks rows and checks the intent started or the request the backend recorded. The list tests
 * expect three cars, the second with plate 苏E23456. The picker test uses CarSelectActivity instead
 * and catches its result through BaseApp's static result callback.
 */
package brameTra.carManger.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.EditText;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.base.BaseApp;
import brameTra.base.UserSession;
import brameTra.carManger.model.Car;
import brameTra.rptManger.view.JobLogDetailListActivity;
import net.kszhy.ztx.R;

public class CarListTest extends Ui {
    static CarListActivity open(int type) {
        CarListActivity a = Robolectric.buildActivity(CarListActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        // Setup returns before the backend's reply is handled, so the test idles until the list is
        // non-empty before reading any counts.
        TestBackend.idleUntil(() -> !a.carList.isEmpty());
        return a;
    }

    /** All cars by status: three rows, the plate filter narrows them, a row opens the live map on that car. */
    @Test
    public void listsFiltersAndOpensTrack() {
        CarListActivity a = open(6);
        assertEquals("3", a.qtyText.getText().toString());
        ((EditText) a.findViewById(R.id.et_car_num)).setText("E2");
        // Typing E2 leaves one of the three cars, so the count drops from 3 to 1. The row clicked
        // next must be 苏E23456.
        assertEquals("1", a.qtyText.getText().toString());
        a.<android.widget.ListView>findViewById(R.id.list).performItemClick(null, 1, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CarTrackActivity.class.getName(), next.getComponent().getClassName());
        Car car = (Car) next.getSerializableExtra("Car");
        assertEquals("苏E23456", car.carNum);
        // The started intent is replayed into a real CarTrackActivity, so the screen is opened on
        // exactly the Car extra handed over.
        ActivityController<CarTrackActivity> one = Robolectric.buildActivity(CarTrackActivity.class, next).setup();
        TestBackend.idleUntil(() -> one.get().trackAdapter.getCount() == 3);
        assertEquals(a.titleText.getText().toString(), text(one.get(), R.id.tv_top_title));
        View map = one.get().findViewById(R.id.bmapView);
        // The centre is read back from the screen midpoint and compared within 1e-4 degrees with
        // the car's stored lat/lng after gpsConverter. This shows the map centres on the converted
        // point, not the raw one.
        LatLng centre = one.get().baiduMap.getProjection().fromScreenLocation(new Point(map.getWidth() / 2, map.getHeight() / 2));
        assertEquals(Utils.gpsConverter(new LatLng(car.lat, car.lng)).latitude, centre.latitude, 1e-4);
        one.destroy();
    }

    /** Shipments of the day (type 4): daily totals from extraInfo, a row opens that day's job log. */
    @Test
    public void dailyInfoShowsTotalsAndOpensJobLog() {
        CarListActivity a = open(4);
        assertEquals("运输车数", a.titleText.getText().toString());
        a.<android.widget.ListView>findViewById(R.id.list).performItemClick(null, 1, 0);
        // A type 4 row carries its day, and the job log it opens must end on today.
        assertEquals(UserSession.today, opened(a, JobLogDetailListActivity.class).getString("date_to"));
    }

    /** Long press on the date, confirm: all cars' jobs of that day are recounted. */
    @Test
    public void recountsTheDay() {
        CarListActivity a = open(4);
        a.findViewById(R.id.tv_date).performLongClick();
        // The left button confirms. The toast only signals that the reply arrived, and the date
        // sent to the recount endpoint must be today.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comm_left).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(UserSession.today, backend.lastParams("job_log/re_count_job_all").get("date"));
    }

    /** The picker returns the tapped car, or a car with id 0 for "all". */
    @Test
    public void picksACar() {
        Object[] picked = new Object[1];
        // The callback is a static field, so it is set before the picker is built. The one-element
        // array lets the lambda store the reported value.
        BaseApp.activityResultCallback = v -> picked[0] = v;
        CarSelectActivity a = Robolectric.buildActivity(CarSelectActivity.class).setup().get();
        TestBackend.idleUntil(() -> !a.displayedCars.isEmpty());
        // Tapping the first row must both report that car and finish the picker.
        a.<android.widget.ListView>findViewById(R.id.list).performItemClick(null, 0, 0);
        assertEquals("苏E12345", ((Car) picked[0]).carNum);
        assertEquals(true, a.isFinishing());
    }
}
