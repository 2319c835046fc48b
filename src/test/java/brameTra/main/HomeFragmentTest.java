/*
 * Checks the home dashboard of MainActivity for the two account types stored on the company: 2
 * shows operations figures and tiles, 1 shows device counts, tiles and power-off alerts. open
 * writes the type to the backend before logging in so the session reads it. It then waits until
 * one chosen figure shows its expected text, which marks the dashboard as loaded. tiles clicks
 * each tile and checks the screen started and the extra it carries.
 */
package brameTra.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import brameTra.TestBackend;
import brameTra.WithBackend;
import brameTra.carManger.cmsv.VideoViewActivity;
import brameTra.carManger.view.CarListActivity;
import brameTra.enclosure.view.EnclosureActivity;
import brameTra.expendMange.view.MonthGasListActivity;
import brameTra.jobManger.view.JobRecordActivity;
import brameTra.rptManger.view.ExpendLogListActivity;
import brameTra.rptManger.view.ShipmentQueryListActivity;
import net.kszhy.ztx.R;

public class HomeFragmentTest extends WithBackend {

    private MainActivity open(int accountType, int waitFor, String figure) {
        // The type must be stored before login; waitFor and figure name the view and text that end
        // the wait.
        backend.table("company").get(0).put("accountType", accountType);
        TestBackend.login("18300000001", "123456");
        MainActivity main = closeAfter(Robolectric.buildActivity(MainActivity.class).setup());
        TestBackend.idleUntil(() -> figure.equals(text(main, waitFor)));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps each tile and checks the screen it opens and the extra its receiver reads. */
    private static void tiles(MainActivity main, Object... idClassExtra) {
        // The varargs are read in threes: view id, expected activity class, expected extra, so
        // their count must be a multiple of three.
        for (int i = 0; i < idClassExtra.length; i += 3) {
            main.findViewById((Integer) idClassExtra[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) idClassExtra[i + 1]).getName(), next.getComponent().getClassName());
            Object extra = idClassExtra[i + 2];
            // An Integer is compared with the int "type" extra, anything else with the boolean
            // "is_gas", both with defaults, so false also passes for a screen given no extra.
            if (extra instanceof Integer) assertEquals(extra, next.getIntExtra("type", 0));
            else assertEquals(extra, next.getBooleanExtra("is_gas", false));
        }
    }

    /** Operations account: today's figures from car_info/live, and every tile. */
    @Test
    public void operationsDashboard() {
        // Operations account; the expense figure reaching 535 marks the data as loaded.
        MainActivity main = open(2, R.id.tv_expend, "535");
        assertEquals("500.0", text(main, R.id.tv_gas));
        assertEquals("1", text(main, R.id.ll_enclosure_count));
        // The car tiles open CarListActivity with types 1 to 5; the gas tile opens the expense
        // list with is_gas true, the expense tile with false.
        tiles(main, R.id.ll_car_park, CarListActivity.class, 1, R.id.ll_car_loading, CarListActivity.class, 2,
                R.id.ll_car_unloading, CarListActivity.class, 3, R.id.ll_car_nums, CarListActivity.class, 4,
                R.id.ll_maint, CarListActivity.class, 5, R.id.ll_shipment, ShipmentQueryListActivity.class, false,
                R.id.ll_gas, ExpendLogListActivity.class, true, R.id.ll_expend, ExpendLogListActivity.class, false,
                R.id.ll_month_gas, MonthGasListActivity.class, false, R.id.ll_record, JobRecordActivity.class, false,
                R.id.ll_enclosure, EnclosureActivity.class, false, R.id.ll_report, ReportingActivity.class, false,
                R.id.live_iv_help, HelpActivity.class, false);
    }

    /** Device account: device counts, its tiles, and today's power-off alerts opening their chat. */
    @Test
    public void deviceDashboard() {
        // Device account; the wait ends at three managed cars, which the next checks split into
        // two online and one offline.
        MainActivity main = open(1, R.id.tv_car_manage, "3");
        assertEquals("2", text(main, R.id.tv_car_online));
        assertEquals("1", text(main, R.id.tv_car_offline));
        assertEquals("1", text(main, R.id.tv_attention));
        assertEquals("0", text(main, R.id.tv_dis_car));
        // These car tiles use types 6 to 9; the video tile's expected 0 also matches a screen
        // given no type.
        tiles(main, R.id.ll_car_manage, CarListActivity.class, 6, R.id.ll_car_online, CarListActivity.class, 7,
                R.id.ll_car_offline, CarListActivity.class, 8, R.id.ll_attention, CarListActivity.class, 9,
                R.id.ll_dis_car, VideoViewActivity.class, 0);
        assertEquals("1", text(main, R.id.tv_power_alter));
        main.findViewById(R.id.ll_power_off_alter).performClick();
        // The power-off alert tile opens a chat, with the alert's user id passed as userId.
        assertEquals("10001", shadowOf(main).getNextStartedActivity().getStringExtra("userId"));
    }
}
