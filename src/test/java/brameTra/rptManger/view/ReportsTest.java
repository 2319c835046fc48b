/*
 * Runs the report screens against the backend's expense and job-log records. It covers the expense
 * query with its totals and type filter, the fuel variant, the per-car expense detail, the
 * shipment query by date and unloading site, the per-car job-log detail with editing and deleting,
 * and the income, expense and profit report. A filter is changed by clicking its view and handing
 * pick the chosen model; until then waits for the reloaded rows. Ranges start at today; the date
 * callbacks are called directly with yesterday to widen them.
 */
package brameTra.rptManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import brameTra.Ui;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.carManger.view.CarTrackLogActivity;
import brameTra.expendMange.model.Expend;
import brameTra.jobManger.model.Job;
import brameTra.jobManger.view.JobSelectActivity;

import net.kszhy.ztx.R;

public class ReportsTest extends Ui {
    /**
     * Used as the from-date passed straight to the range callbacks.
     */
    static final LocalDate YESTERDAY = LocalDate.now().minusDays(1);

    static View row(Activity a, int position) {
        // Reads a list row by adapter position through the two-argument row from Ui.
        return row((ListView) a.findViewById(R.id.list), position);
    }

    /**
     * Extras shaped like those the expense query passes to ExpendDetailListActivity: today for
     * both ends of the range, plus a car id and an expense type.
     */
    static Bundle carExtras(int carId, int type) {
        Bundle b = new Bundle();
        b.putString("date_from", LocalDate.now().toString());
        b.putString("date_to", LocalDate.now().toString());
        b.putInt("car_id", carId);
        b.putInt("type", type);
        return b;
    }

    @Test
    public void expenseQueryGroupsByCarAndTypeWithTotalsAndFiltersByType() {
        ActivityController<ExpendLogListActivity> c = Robolectric.buildActivity(ExpendLogListActivity.class).setup();
        ExpendLogListActivity a = c.get();
        // Two grouped rows come back, and the totals below sum all of them.
        until(() -> a.expendLogs.size() == 2);
        assertEquals("535.0", text(a, R.id.tv_total_price));
        assertEquals("2", text(a, R.id.tv_total_qty));
        row(a, 1).findViewById(R.id.tv_cancel).performClick();
        // until(() -> true) only lets pending work run; cancel on a grouped row must not send
        // expend_log/delete.
        until(() -> true);
        assertNull(backend.lastParams("expend_log/delete"));

        a.findViewById(R.id.tv_expend_type).performClick();
        Expend toll = new Expend();
        toll.id = 2;
        toll.expendDesc = "过路费";
        // The type filter is set by clicking its view and handing pick an Expend with id 2, in the
        // form the picker screen returns it.
        pick(toll);
        // The pick is followed by a pause and resume, the lifecycle a return from the picker
        // brings.
        c.pause().resume();
        until(() -> a.expendLogs.size() == 1);
        // Filtered to type 2, one row of 35.0 remains out of the earlier 535.0 total.
        assertEquals("35.0", text(a, R.id.tv_total_price));
        tapRow((ListView) a.findViewById(R.id.list), 1);
        Bundle e = opened(a, ExpendDetailListActivity.class);
        assertEquals(2, e.getInt("type"));
        // Tapping that row opens the detail screen with the row's type, 2, and car id, 1, as
        // extras.
        assertEquals(1, e.getInt("car_id"));
    }

    @Test
    public void fuelQueryAsksForTypeOne() {
        Bundle gas = new Bundle();
        gas.putBoolean("is_gas", true);
        ExpendLogListActivity a = open(ExpendLogListActivity.class, gas);
        until(() -> a.expendLogs.size() == 1);
        assertEquals("加油记录", text(a, R.id.name));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rl_gas).getVisibility());
        // The fuel variant sends type 1 to expend_log/expend_query and hides the type selector
        // with INVISIBLE.
        assertEquals("1", backend.lastParams("expend_log/expend_query").get("type"));
    }

    @Test
    public void expenseDetailKeepsTheCallersTypeAndDeletesARow() {
        ExpendDetailListActivity a = open(ExpendDetailListActivity.class, carExtras(1, 2));
        // The detail list for car 1 and type 2 holds one row, worth 35.0.
        until(() -> a.getJobLocations().size() == 1);
        assertEquals("35.0", text(a, R.id.tv_total_price));
        row(a, 1).findViewById(R.id.tv_cancel).performClick();
        until(() -> a.getJobLocations().isEmpty());
        assertEquals("0.0", text(a, R.id.tv_total_price));
        // Deleting that row empties the list and zeroes the total, and the backend's expend_log
        // table is left with two rows.
        assertEquals(2, backend.table("expend_log").size());
    }

    @Test
    public void shipmentQueryTotalsFiltersBySiteAndOpensTheRowsSite() {
        ShipmentQueryListActivity a = open(ShipmentQueryListActivity.class, null);
        // The from-date callback is called directly with yesterday, skipping the date picker; the
        // month passed is getMonthValue, which counts from 1.
        new ShipmentFromDateCallback(a).onRange(YESTERDAY.getYear(), YESTERDAY.getMonthValue(), YESTERDAY.getDayOfMonth());
        until(() -> a.shipments.size() == 2);
        assertEquals("4", text(a, R.id.tv_total_qty));
        assertEquals("1250.0", text(a, R.id.tv_total_price));
        assertEquals("12千米", text(row(a, 1), R.id.tv_mil));
        tapRow((ListView) a.findViewById(R.id.list), 1);
        // Tapping the first shipment opens the job-log detail for that row's unloading site, id 1.
        assertEquals(1, opened(a, JobLogDetailListActivity.class).getInt("unloadingSiteId"));

        a.findViewById(R.id.tv_unloading).performClick();
        UnloadingSite port = new UnloadingSite();
        port.id = 2;
        port.unloadingSite = "港口码头";
        pick(port);
        until(() -> a.shipments.size() == 1);
        assertEquals("350.0", text(a, R.id.tv_total_price));
        // Choosing site 2 narrows the list to one shipment worth 350.0 and sends unloading_site_id
        // 2 with the query.
        assertEquals("2", backend.lastParams("job_log/shipment_query").get("unloading_site_id"));
    }

    @Test
    public void jobLogDetailForACarOpensTrackAndEditsAndDeletes() {
        Bundle car = new Bundle();
        car.putString("car_num", "苏E12345");
        car.putInt("car_id", 1);
        JobLogDetailListActivity a = open(JobLogDetailListActivity.class, car);
        until(() -> a.jobLogs.size() == 1);
        // No dates are given in the extras, so the detail request uses today as date_from.
        assertEquals(LocalDate.now().toString(), backend.lastParams("job_log/shipment_detail").get("date_from"));
        assertEquals("300.0", text(a, R.id.tv_total_price));
        tapRow((ListView) a.findViewById(R.id.list), 1);
        Bundle track = opened(a, CarTrackLogActivity.class);
        assertEquals(LocalDate.now() + " 07:22:00", track.getString("time_from"));
        // The track screen gets a start time made of today's date and the row's time, and
        // is_query_by_time set to 1.
        assertEquals(1, track.getInt("is_query_by_time"));

        row(a, 1).findViewById(R.id.tv_car_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comm_left).performClick();
        // Tapping the car number opens a two-button dialog; the left button starts
        // JobSelectActivity to change the row's job.
        opened(a, JobSelectActivity.class);
        Job job = new Job();
        job.id = 2;
        job.price = 350;
        pick(job);
        until(() -> text(a, R.id.tv_total_price).equals("350.0"));
        // Picking job 2 with price 350 rewrites the row: the total becomes 350.0 and the row takes
        // on the new job's unloading site.
        assertEquals("港口码头", a.jobLogs.get(0).unloadingSite);

        row(a, 1).findViewById(R.id.tv_car_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comm_right).performClick();
        until(() -> a.jobLogs.isEmpty());
        // The right button deletes the row: the list empties and the backend's job_log table keeps
        // three rows.
        assertEquals(3, backend.table("job_log").size());
    }

    @Test
    public void reportShowsIncomeExpenseAndProfitForTheDatesAndCar() {
        ReportDetailActivity a = open(ReportDetailActivity.class, null);
        // Profit is income minus expense: 300.0 - 535.0 = -235.0 for today.
        until(() -> text(a, R.id.tv_g_total).equals("-235.0"));
        assertEquals("300.0", text(a, R.id.tv_total_price));
        assertEquals("535.0", text(a, R.id.tv_total_expend));

        new ReportFromDateCallback(a).onRange(YESTERDAY.getYear(), YESTERDAY.getMonthValue(), YESTERDAY.getDayOfMonth());
        // Widening the range to start yesterday gives 415.0 of profit over four loads.
        until(() -> text(a, R.id.tv_g_total).equals("415.0"));
        assertEquals("4", text(a, R.id.tv_total_qty));

        a.findViewById(R.id.tv_car_num).performClick();
        brameTra.carManger.model.Car car = new brameTra.carManger.model.Car();
        car.id = 2;
        car.carNum = "苏E23456";
        pick(car);
        // For car 2 alone, income is 350.0 and profit 50.0, so 300.0 of expense falls in the
        // range.
        until(() -> text(a, R.id.tv_g_total).equals("50.0"));
        assertEquals("350.0", text(a, R.id.tv_total_price));
    }
}
