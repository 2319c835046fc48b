/*
 * Drives the job screens end to end through the Ui base and its test backend: the job list, the
 * add/edit/delete form, the job-record form and the job picker. Each test opens an activity with
 * open and uses until to wait for loads that finish later. It then checks the views, the backend's
 * stored job table or the last parameters posted to an endpoint. Picker screens are answered with
 * pick, which hands the chosen model back to the activity that started the picker, so the click
 * that opens a picker must come before each pick.
 */
package brameTra.jobManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import brameTra.base.UserSession;
import brameTra.Ui;
import brameTra.bsManger.model.Bs;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.bsManger.view.BsSelectActivity;
import brameTra.carManger.model.Car;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class JobsTest extends Ui {

    @Test
    public void jobListShowsRowsLoadsMoreWithoutRepeatsAndOpensAJob() {
        // With no extras the list starts on its default first page.
        JobListActivity a = open(JobListActivity.class, null);
        AutoListView list = a.findViewById(R.id.list);
        // The first page is loaded once two jobs are held.
        until(() -> a.jobs.size() == 2);
        assertEquals("300.0 元", text(row(list, 1), R.id.tv_price));
        // The page counter is captured first so the wait can spot exactly one more page.
        int page = a.page;
        list.triggerLoadMore();
        until(() -> a.page == page + 1);
        // The extra page adds nothing, so the two rows already shown are not appended a second
        // time.
        assertEquals(2, a.jobs.size());

        tapRow(list, 2);
        // The tapped row's job reaches JobActivity only through its extras, an int id and the
        // station name.
        Bundle job = opened(a, JobActivity.class);
        assertEquals(2, job.getInt("id"));
        assertEquals("城东搅拌站", job.getString("bsName"));
    }

    @Test
    public void jobAddEditWithItsStationAndDelete() {
        // Without an id extra the form opens empty, for adding.
        JobActivity add = open(JobActivity.class, null);
        add.findViewById(R.id.rl_bs_name).performClick();
        // The station row must start BsSelectActivity, and pick then returns a station with id 1
        // to the form.
        opened(add, BsSelectActivity.class);
        Bs bs = new Bs();
        bs.id = 1;
        pick(bs);
        add.findViewById(R.id.rl_unloading_site).performClick();
        UnloadingSite site = new UnloadingSite();
        site.id = 2;
        pick(site);
        ((EditText) add.findViewById(R.id.et_job_description)).setText("城东-港口夜班");
        add.findViewById(R.id.btn_save_bs).performClick();
        // Saving finishes the form only after the backend answers, so this wait covers the round
        // trip.
        until(add::isFinishing);
        // The new job is at index 2 of the table, after the two seeded rows; numeric fields come
        // back as Long, hence 2L.
        Map<String, Object> added = backend.table("job").get(2);
        assertEquals("城东-港口夜班", added.get("description"));
        assertEquals(2L, added.get("unloadingSiteId"));

        // An id extra switches the form to editing; 3 is the id the backend gave the job added
        // above, as the loaded description shows.
        Bundle e = new Bundle();
        e.putInt("id", 3);
        JobActivity edit = open(JobActivity.class, e);
        // The form is filled later, so nothing is changed until the stored description is on
        // screen.
        until(() -> text(edit, R.id.et_job_description).equals("城东-港口夜班"));
        edit.findViewById(R.id.rl_bs_name).performClick();
        // The same Bs object is reused with a new id, since only the id is checked afterwards.
        bs.id = 9;
        pick(bs);
        edit.findViewById(R.id.btn_save_bs).performClick();
        until(edit::isFinishing);
        // The map read before the edit now holds station 9, so the edit updated that stored row.
        assertEquals(9L, added.get("bsId"));

        open(JobActivity.class, e).findViewById(R.id.btn_del).performClick();
        // Deleting job 3 leaves the table back at its two seeded rows.
        until(() -> backend.table("job").size() == 2);
    }

    @Test
    public void recordAJobNeedsACarAndAJob() {
        JobRecordActivity a = open(JobRecordActivity.class, null);
        // With no extras the record form's date is UserSession.today.
        assertEquals(UserSession.today, text(a, R.id.tv_date));
        // Saving with nothing chosen only toasts, naming the car first.
        a.findViewById(R.id.btn_save_bs).performClick();
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_car).performClick();
        opened(a, CarSelectActivity.class);
        Car car = new Car();
        car.id = 2;
        car.carNum = "苏E23456";
        pick(car);
        // With a car chosen the second toast names the job, so the car is checked before the job.
        a.findViewById(R.id.btn_save_bs).performClick();
        assertEquals("请选择来源", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_job).performClick();
        // Robolectric does not launch the started picker, so the test builds one itself; its pick
        // still reaches the record form.
        JobSelectActivity picker = open(JobSelectActivity.class, null);
        until(() -> picker.jobs.size() == 2);
        tapRow((ListView) picker.findViewById(R.id.list), 1);
        assertEquals("港口码头", text(a, R.id.tv_to));
        a.findViewById(R.id.btn_save_bs).performClick();
        until(a::isFinishing);
        // Only the two ids are posted, as strings: car 2 from the pick and job 2 from the picker's
        // row 1.
        Map<String, String> sent = backend.lastParams("job_log/add");
        assertEquals("2", sent.get("car_id"));
        assertEquals("2", sent.get("job_id"));
    }

    @Test
    public void jobPickerListsOpenJobsAndHandsThePickBack() {
        // The first seeded job is marked with status -1, which leaves one row in the picker.
        backend.table("job").get(0).put("status", -1L);
        JobRecordActivity record = open(JobRecordActivity.class, null);
        record.findViewById(R.id.ll_from_to).performClick();
        opened(record, JobSelectActivity.class);
        JobSelectActivity a = open(JobSelectActivity.class, null);
        until(() -> a.jobs.size() == 1);
        // is_show_all "0" is the parameter the picker sends for this shorter list.
        assertEquals("0", backend.lastParams("job/list").get("is_show_all"));
        tapRow((ListView) a.findViewById(R.id.list), 0);
        // Picking finishes the picker at once, while the record form stays open with both ends of
        // the job filled in.
        assertTrue(a.isFinishing());
        assertEquals("城东搅拌站", text(record, R.id.tv_from));
        assertEquals("港口码头", text(record, R.id.tv_to));
        assertFalse(record.isFinishing());
    }
}
