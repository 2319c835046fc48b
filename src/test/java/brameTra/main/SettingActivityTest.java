/*
 * Checks SettingActivity and ReportingActivity against the backend. It covers the parking point
 * being loaded, passed to LocationSelectActivity and saved back, the traffic preference toggle,
 * the rows a device account may see, and the screen each menu row starts. The rows helper takes id
 * and class pairs, clicks each view and checks the intent it started, so one call covers a whole
 * menu.
 */
package brameTra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import brameTra.TestBackend;
import brameTra.WithBackend;
import brameTra.bsManger.view.BsListActivity;
import brameTra.bsManger.view.UnloadingSiteListActivity;
import brameTra.carManger.view.CarListActivity;
import brameTra.expendMange.view.ExpendListActivity;
import brameTra.jobManger.view.JobListActivity;
import brameTra.rptManger.view.ExpendLogListActivity;
import brameTra.rptManger.view.ReportDetailActivity;
import brameTra.rptManger.view.ShipmentQueryListActivity;
import brameTra.utils.PrefsManager;
import brameTra.view.LocationSelectActivity;
import net.kszhy.ztx.R;

public class SettingActivityTest extends WithBackend {

    /** Each row opens its screen; the gas row says so with is_gas. */
    private static void rows(Activity screen, Object... idAndClass) {
        // Pairs are read two at a time: even slots hold a view id and odd slots the expected
        // Class. An odd-length argument list fails on idAndClass[i + 1].
        for (int i = 0; i < idAndClass.length; i += 2) {
            screen.findViewById((Integer) idAndClass[i]).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(((Class<?>) idAndClass[i + 1]).getName(), next.getComponent().getClassName());
            // Only the rl_gas row may set is_gas to true. Every other row must leave it false or
            // unset, since false is the default read here.
            assertEquals(idAndClass[i].equals(R.id.rl_gas), next.getBooleanExtra("is_gas", false));
        }
    }

    /** Parking address loaded, changed in the point picker and saved; traffic toggle kept; the rows. */
    @Test
    public void settings() {
        TestBackend.login("18300000001", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView address = setting.findViewById(R.id.tv_pause_address);
        // The parking address fills in after setup; non-empty text shows the company record has
        // loaded.
        TestBackend.idleUntil(() -> address.length() > 0);

        setting.findViewById(R.id.rl_car_pause).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivity();
        // The picker intent carries a range of 300 and the stored latitude of 31.38, the point
        // whose save is checked below.
        assertEquals(300, pick.getIntExtra("range", 0));
        assertEquals(31.38, pick.getDoubleExtra("lat", 0), 1e-9);
        // The picker is built from that intent and saved without moving the point.
        LocationSelectActivity picker = Robolectric.buildActivity(LocationSelectActivity.class, pick).setup().get();
        picker.findViewById(R.id.btn_save).performClick();
        TestBackend.idleUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        String saved = backend.lastParams("company/update_packing_address").get("parking_lat");
        // The latitude sent to company/update_packing_address must match the carParkingLat the
        // backend stored, within 1e-9.
        assertEquals(Double.parseDouble(saved), ((Number) backend.table("company").get(0).get("carParkingLat")).doubleValue(), 1e-9);
        // Opened and saved untouched: the point keeps its numbers.
        assertEquals(31.38, Double.parseDouble(saved), 0);
        assertEquals(121.07, Double.parseDouble(backend.lastParams("company/update_packing_address").get("parking_lng")), 0);

        // The preference is read before the click, so the test holds whichever value it started
        // with.
        boolean traffic = PrefsManager.getInstance().getBoolean("is_open_traffic");
        setting.findViewById(R.id.iv_traffic).performClick();
        assertNotEquals(traffic, PrefsManager.getInstance().getBoolean("is_open_traffic"));
        // Besides the target screens, rows also checks that none of these management rows sets
        // is_gas.
        rows(setting, R.id.rl_bs_manger, BsListActivity.class, R.id.rl_unloading_site_manger, UnloadingSiteListActivity.class,
                R.id.rl_job_manger, JobListActivity.class, R.id.rl_car_manger, CarListActivity.class,
                R.id.rl_expend_manger, ExpendListActivity.class);
    }

    /** A device account sees only the car and parking rows. */
    @Test
    public void deviceAccountHidesSiteRows() {
        // accountType 1 is put on the company row before login, so the settings screen is built
        // for a device account.
        backend.table("company").get(0).put("accountType", 1);
        TestBackend.login("18300000001", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // These rows must be GONE, not merely INVISIBLE, so they also take no space in the layout.
        for (int id : new int[]{R.id.rl_bs_manger, R.id.rl_job_manger, R.id.rl_unloading_site_manger, R.id.rl_expend_manger}) {
            assertEquals(View.GONE, setting.findViewById(id).getVisibility());
        }
        // isShown also requires every ancestor to be visible, so the car row's section is still on
        // screen.
        assertTrue(setting.findViewById(R.id.rl_car_manger).isShown());
    }

    /** Reports menu: each row opens its report. */
    @Test
    public void reportsMenu() {
        TestBackend.login("18300000001", "123456");
        ReportingActivity reports = Robolectric.buildActivity(ReportingActivity.class).setup().get();
        // rl_gas and rl_expend both open ExpendLogListActivity; only the is_gas extra tells them
        // apart, and rows checks it.
        rows(reports, R.id.rl_job_log_query, ShipmentQueryListActivity.class, R.id.rl_gas, ExpendLogListActivity.class,
                R.id.rl_expend, ExpendLogListActivity.class, R.id.rl_detail, ReportDetailActivity.class);
    }
}
