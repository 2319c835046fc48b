/*
 * Car screen tests built on Ui. They add a car through every picker and photo upload, load and
 * delete a car opened from the management list, and edit maintenance settings. next builds
 * whatever screen the current one started, from the intent it sent, so extras pass through just as
 * in the app. Checks compare the screen with the parameters the backend last received for each
 * endpoint.
 */
package brameTra.carManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Map;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.api.ApiRequests;
import net.kszhy.ztx.R;

public class CarEditTest extends Ui {
    /** Starts the screen the activity just opened, with the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume. getNextStartedActivity
        // removes the intent from the queue, so each started screen can be taken only once.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A new car: driver picked from the list, GPS id scanned, due date picked, 7 photos uploaded, then car_info/add. */
    @Test
    public void addsACar() throws Exception {
        CarActivity a = Robolectric.buildActivity(CarActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_car_num)).setText("苏E99999");
        a.findViewById(R.id.rl_user_name).performClick();
        DriverSelectActivity drivers = next(a, DriverSelectActivity.class);
        TestBackend.idleUntil(() -> !drivers.drivers.isEmpty());
        // The first driver is picked. The car screen is later checked to show that driver's
        // userName and to send their id as user_id.
        drivers.<ListView>findViewById(R.id.lv_driver).performItemClick(null, 0, 0);
        a.findViewById(R.id.iv_scan).performClick();
        CaptureActivity scanner = next(a, CaptureActivity.class);
        // The GPS id goes in through the scanner's edit field and button1 rather than the camera.
        scanner.<EditText>findViewById(android.R.id.edit).setText("8609999");
        scanner.findViewById(android.R.id.button1).performClick();
        a.findViewById(R.id.tv_inspect_due_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 5 is the sixth month, and the date sent later carries
        // month 6 without zero padding.
        picker.updateDate(2027, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> text(a, R.id.tv_inspect_due_date).length() > 0);
        // An 8x8 PNG is written to the public Pictures folder before the uploads below.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "car.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The seven tiles are tapped one at a time. Idling lets each tap open its uploading
        // dialog, and the loop waits for that dialog to close before tapping the next tile, so
        // uploads never overlap.
        for (int tile : new int[]{R.id.iv_vehicle_license_image_upload, R.id.iv_vehicle_insurance_image_upload,
                R.id.iv_vehicle_license_image_back_upload, R.id.iv_vevehicle_license_vice_image_upload,
                R.id.vehicle_license_vice_image_back_upload, R.id.iv_comm_insurance_image_upload, R.id.iv_comm_oc_image_upload}) {
            a.findViewById(tile).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog uploading = ShadowDialog.getLatestDialog();
            TestBackend.idleUntil(() -> !uploading.isShowing());
        }
        a.findViewById(R.id.btn_save).performClick();
        // Saving finishes the screen, and only then are the parameters sent to car_info/add read.
        TestBackend.idleUntil(a::isFinishing);
        Map<String, String> sent = backend.lastParams("car_info/add");
        for (String photo : new String[]{"vehicle_license_image", "vehicle_insurance_image", "vehicle_license_image_back",
                "vehicle_license_vice_image", "vehicle_license_vice_image_back", "comm_insurance_image", "oc_image"}) {
            // Each photo parameter must name a file the backend serves under /file/. read()
            // returns -1 for an empty body, so getting a byte shows the file was stored.
            assertTrue(photo, new URL("https://" + ApiRequests.host() + "/file/" + sent.get(photo)).openStream().read() >= 0);
        }
        assertEquals("苏E99999", sent.get("car_num"));
        assertEquals(text(a, R.id.tv_user_name), drivers.drivers.get(0).userName);
        assertEquals(String.valueOf(drivers.drivers.get(0).id), sent.get("user_id"));
        assertEquals("8609999", sent.get("device_id"));
        assertEquals("2027-6-30", sent.get("inspect_due_date"));
    }

    /** A car of the management list is loaded, then deleted with its delete button. */
    @Test
    public void loadsAndDeletesACar() {
        CarListActivity list = CarListTest.open(0);
        // Position 3 opens the car whose id turns out to be 3, as the delete parameter below
        // shows.
        list.<ListView>findViewById(R.id.list).performItemClick(null, 3, 0);
        CarActivity a = next(list, CarActivity.class);
        // Waits until the car's reply has filled the plate field.
        TestBackend.idleUntil(() -> text(a, R.id.et_car_num).length() > 0);
        assertEquals("苏E34567", text(a, R.id.et_car_num));
        a.findViewById(R.id.btn_del).performClick();
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("3", backend.lastParams("car_info/delete").get("id"));
        // The car must be gone from the backend's table as well as from the screen.
        assertTrue(backend.table("car_info").stream().noneMatch(c -> "苏E34567".equals(c.get("carNum"))));
    }

    /** A car due for service, from its list: maintenance settings shown, edited and saved. */
    @Test
    public void savesMaintenance() {
        CarListActivity list = CarListTest.open(5);
        list.<ListView>findViewById(R.id.list).performItemClick(null, 1, 0);
        CarMaintActivity a = next(list, CarMaintActivity.class);
        TestBackend.idleUntil(() -> text(a, R.id.tv_car_num).length() > 0);
        assertEquals("苏E12345", text(a, R.id.tv_car_num));
        ((EditText) a.findViewById(R.id.et_cycle_mil)).setText("6000");
        a.findViewById(R.id.btn_save).performClick();
        // Any toast ends the wait, and the real check is on the cycle_mil that was sent.
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("6000", backend.lastParams("car_maint_remind/update").get("cycle_mil"));
    }

    /** A car with no maintenance record yet: its start date can still be picked. */
    @Test
    public void picksAStartDateForACarWithNoMaintenanceRecord() {
        Bundle car = new Bundle();
        car.putInt("id", 3);
        // Car 3 has no maintenance record, yet tapping the start-date row must still open a date
        // picker.
        CarMaintActivity a = open(CarMaintActivity.class, car);
        a.findViewById(R.id.rl_cycle_start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> text(a, R.id.tv_cycle_start_date).equals("2027-6-30"));
    }
}
