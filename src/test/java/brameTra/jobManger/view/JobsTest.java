package brameTra.jobManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.StandInBackend;
import brameTra.TestBackend;
import brameTra.base.UserSession;
import brameTra.bsManger.Ui;
import brameTra.bsManger.model.Bs;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.bsManger.view.BsSelectActivity;
import brameTra.carManger.model.Car;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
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

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void jobListShowsRowsLoadsMoreWithoutRepeatsAndOpensAJob() {
        JobListActivity a = Ui.open(JobListActivity.class, null);
        AutoListView list = a.findViewById(R.id.list);
        Ui.until(() -> a.jobs.size() == 2);
        TextView price = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_price);
        assertEquals("300.0 元", price.getText().toString());
        int page = a.page;
        list.triggerLoadMore();
        Ui.until(() -> a.page == page + 1);
        assertEquals(2, a.jobs.size());

        Ui.tapRow(list, 2);
        Bundle job = Ui.opened(a, JobActivity.class);
        assertEquals(2, job.getInt("id"));
        assertEquals("城东搅拌站", job.getString("bsName"));
    }

    @Test
    public void jobAddEditWithItsStationAndDelete() {
        JobActivity add = Ui.open(JobActivity.class, null);
        add.findViewById(R.id.rl_bs_name).performClick();
        Ui.opened(add, BsSelectActivity.class);
        Bs bs = new Bs();
        bs.id = 1;
        Ui.pick(bs);
        add.findViewById(R.id.rl_unloading_site).performClick();
        UnloadingSite site = new UnloadingSite();
        site.id = 2;
        Ui.pick(site);
        ((EditText) add.findViewById(R.id.et_job_description)).setText("城东-港口夜班");
        add.findViewById(R.id.btn_save_bs).performClick();
        Ui.until(add::isFinishing);
        Map<String, Object> added = backend.table("job").get(2);
        assertEquals("城东-港口夜班", added.get("description"));
        assertEquals(2L, added.get("unloadingSiteId"));

        Bundle e = new Bundle();
        e.putInt("id", 3);
        JobActivity edit = Ui.open(JobActivity.class, e);
        Ui.until(() -> text(edit, R.id.et_job_description).equals("城东-港口夜班"));
        edit.findViewById(R.id.rl_bs_name).performClick();
        bs.id = 9;
        Ui.pick(bs);
        edit.findViewById(R.id.btn_save_bs).performClick();
        Ui.until(edit::isFinishing);
        assertEquals(9L, added.get("bsId"));

        Ui.open(JobActivity.class, e).findViewById(R.id.btn_del).performClick();
        Ui.until(() -> backend.table("job").size() == 2);
    }

    @Test
    public void recordAJobNeedsACarAndAJob() {
        JobRecordActivity a = Ui.open(JobRecordActivity.class, null);
        assertEquals(UserSession.today, text(a, R.id.tv_date));
        a.findViewById(R.id.btn_save_bs).performClick();
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_car).performClick();
        Ui.opened(a, CarSelectActivity.class);
        Car car = new Car();
        car.id = 2;
        car.carNum = "苏E23456";
        Ui.pick(car);
        a.findViewById(R.id.btn_save_bs).performClick();
        assertEquals("请选择来源", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_job).performClick();
        JobSelectActivity picker = Ui.open(JobSelectActivity.class, null);
        Ui.until(() -> picker.jobs.size() == 2);
        Ui.tapRow((ListView) picker.findViewById(R.id.list), 1);
        assertEquals("港口码头", text(a, R.id.tv_to));
        a.findViewById(R.id.btn_save_bs).performClick();
        Ui.until(a::isFinishing);
        Map<String, String> sent = backend.lastParams("job_log/add");
        assertEquals("2", sent.get("car_id"));
        assertEquals("2", sent.get("job_id"));
    }

    @Test
    public void jobPickerListsOpenJobsAndHandsThePickBack() {
        backend.table("job").get(0).put("status", -1L);
        JobRecordActivity record = Ui.open(JobRecordActivity.class, null);
        record.findViewById(R.id.ll_from_to).performClick();
        Ui.opened(record, JobSelectActivity.class);
        JobSelectActivity a = Ui.open(JobSelectActivity.class, null);
        Ui.until(() -> a.jobs.size() == 1);
        assertEquals("0", backend.lastParams("job/list").get("is_show_all"));
        Ui.tapRow((ListView) a.findViewById(R.id.list), 0);
        assertTrue(a.isFinishing());
        assertEquals("城东搅拌站", text(record, R.id.tv_from));
        assertEquals("港口码头", text(record, R.id.tv_to));
        assertFalse(record.isFinishing());
    }
}
