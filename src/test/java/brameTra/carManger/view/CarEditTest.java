package brameTra.carManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.StandInBackend;
import brameTra.TestBackend;
import net.kszhy.ztx.R;

@RunWith(RobolectricTestRunner.class)
public class CarEditTest {
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        TestBackend.login("18300000001", "123456");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the screen the activity just opened, with the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A new car: driver picked from the list, GPS id scanned, due date picked, then car_info/add. */
    @Test
    public void addsACar() {
        CarActivity a = Robolectric.buildActivity(CarActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_car_num)).setText("苏E99999");
        a.findViewById(R.id.rl_user_name).performClick();
        DriverSelectActivity drivers = next(a, DriverSelectActivity.class);
        TestBackend.idleUntil(() -> !drivers.drivers.isEmpty());
        drivers.<ListView>findViewById(R.id.lv_driver).performItemClick(null, 0, 0);
        a.findViewById(R.id.iv_scan).performClick();
        CaptureActivity scanner = next(a, CaptureActivity.class);
        scanner.<EditText>findViewById(android.R.id.edit).setText("8609999");
        scanner.findViewById(android.R.id.button1).performClick();
        a.findViewById(R.id.tv_inspect_due_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> text(a, R.id.tv_inspect_due_date).length() > 0);
        a.findViewById(R.id.btn_save).performClick();
        TestBackend.idleUntil(a::isFinishing);
        Map<String, String> sent = backend.lastParams("car_info/add");
        assertEquals("苏E99999", sent.get("car_num"));
        assertEquals(text(a, R.id.tv_user_name), drivers.drivers.get(0).userName);
        assertEquals(String.valueOf(drivers.drivers.get(0).id), sent.get("user_id"));
        assertEquals("8609999", sent.get("device_id"));
        assertEquals("2027-6-30", sent.get("inspect_due_date"));
    }

    /** An existing car is loaded, then deleted with its delete button. */
    @Test
    public void loadsAndDeletesACar() {
        CarActivity a = Robolectric.buildActivity(CarActivity.class, new Intent().putExtra("id", 3)).setup().get();
        TestBackend.idleUntil(() -> text(a, R.id.et_car_num).length() > 0);
        assertEquals("苏E34567", text(a, R.id.et_car_num));
        a.findViewById(R.id.btn_del).performClick();
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("3", backend.lastParams("car_info/delete").get("id"));
        assertTrue(backend.table("car_info").stream().noneMatch(c -> "苏E34567".equals(c.get("carNum"))));
    }

    /** Maintenance settings of a car are shown, edited and saved. */
    @Test
    public void savesMaintenance() {
        CarMaintActivity a = Robolectric.buildActivity(CarMaintActivity.class, new Intent().putExtra("id", 1)).setup().get();
        TestBackend.idleUntil(() -> a.carMaint != null);
        assertEquals("苏E12345", text(a, R.id.tv_car_num));
        ((EditText) a.findViewById(R.id.et_cycle_mil)).setText("6000");
        a.findViewById(R.id.btn_save).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("6000", backend.lastParams("car_maint_remind/update").get("cycle_mil"));
    }
}
