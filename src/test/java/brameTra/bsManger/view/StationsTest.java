package brameTra.bsManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInBackend;
import brameTra.TestBackend;
import brameTra.bsManger.Ui;
import brameTra.bsManger.model.Bs;
import brameTra.enclosure.view.ConfirmDialog;
import brameTra.jobManger.view.JobActivity;
import brameTra.view.LocationSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

@RunWith(RobolectricTestRunner.class)
public class StationsTest {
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

    static Bs point(String name) {
        Bs b = new Bs();
        b.bsName = name;
        b.address = "昆山市";
        b.lat = 31.4;
        b.lng = 121.1;
        b.gpsRange = 150;
        return b;
    }

    static Bundle parent(int id, String name) {
        Bundle b = new Bundle();
        b.putInt("ID", id);
        b.putString("NAME", name);
        return b;
    }

    String field(String table, int row, String key) {
        return String.valueOf(backend.table(table).get(row).get(key));
    }

    @Test
    public void stationsLoadMoreAddToggleDelete() {
        BsListActivity a = Ui.open(BsListActivity.class, null);
        AutoListView list = a.findViewById(R.id.list);
        Ui.until(() -> a.bsList.size() == 1);
        int page = a.page;
        list.triggerLoadMore();
        Ui.until(() -> a.page == page + 1);
        assertEquals(1, a.bsList.size());

        a.findViewById(R.id.iv_add).performClick();
        assertEquals(1, Ui.opened(a, LocationSelectActivity.class).getInt("siteType"));
        Ui.pick(point("城西站"));
        Ui.until(() -> backend.table("bs_name").size() == 2);
        list.triggerRefresh();
        Ui.until(() -> a.bsList.size() == 2);
        assertEquals("城西站", a.bsList.get(1).bsName);

        Ui.toggleRow(list, 1);
        Ui.until(() -> a.bsList.get(0).status == -1);
        assertEquals("-1", field("bs_name", 0, "status"));
        Ui.deleteRow(list, 2);
        Ui.until(() -> a.bsList.size() == 1);
        assertEquals(1, backend.table("bs_name").size());
    }

    @Test
    public void aFailedDeleteShowsTheReasonClosesTheLoadingDialogAndKeepsTheRow() {
        BsListActivity a = Ui.open(BsListActivity.class, null);
        Ui.until(() -> a.bsList.size() == 1);
        backend.table("bs_name").clear();
        Ui.deleteRow((ListView) a.findViewById(R.id.list), 1);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading instanceof ConfirmDialog);
        Ui.until(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertEquals(1, a.bsList.size());
    }

    @Test
    public void stationPointsAddToTheirStationEditToggleDelete() {
        BsListSonActivity a = Ui.open(BsListSonActivity.class, parent(1, "城东搅拌站"));
        ListView list = a.findViewById(R.id.list);
        Ui.until(() -> a.bsList.size() == 1);
        assertEquals("城东搅拌站", ((TextView) a.findViewById(R.id.name)).getText().toString());

        a.findViewById(R.id.iv_add).performClick();
        Ui.opened(a, LocationSelectActivity.class);
        Ui.pick(point("西门"));
        Ui.until(() -> backend.table("bs_location").size() == 2);
        assertEquals("1", field("bs_location", 1, "bsId"));

        Ui.tapRow(list, 1);
        assertEquals(1, Ui.opened(a, LocationSelectActivity.class).getInt("id"));
        Ui.pick(point("北门外"));
        Ui.until(() -> "北门外".equals(field("bs_location", 0, "description")));
        assertEquals(2, backend.table("bs_location").size());

        Ui.toggleRow(list, 1);
        Ui.until(() -> a.bsList.get(0).status == -1);
        Ui.deleteRow(list, 1);
        Ui.until(() -> a.bsList.isEmpty());
        assertEquals("西门", field("bs_location", 0, "description"));
    }

    @Test
    public void unloadingSitesAddToggleDelete() {
        UnloadingSiteListActivity a = Ui.open(UnloadingSiteListActivity.class, null);
        ListView list = a.findViewById(R.id.list);
        Ui.until(() -> a.sites.size() == 2);

        a.findViewById(R.id.iv_add).performClick();
        assertEquals("新增卸点", Ui.opened(a, LocationSelectActivity.class).getString("title"));
        Ui.pick(point("东港"));
        Ui.until(() -> backend.table("unloading_site").size() == 3);
        assertEquals("东港", field("unloading_site", 2, "unloadingSite"));

        Ui.toggleRow(list, 1);
        Ui.until(() -> a.sites.get(0).status == -1);
        Ui.deleteRow(list, 2);
        Ui.until(() -> a.sites.size() == 1);
        assertEquals(2, backend.table("unloading_site").size());
    }

    @Test
    public void subSitesAddEditToggleDelete() {
        UnloadingSiteSonListActivity a = Ui.open(UnloadingSiteSonListActivity.class, parent(1, "新城工地"));
        ListView list = a.findViewById(R.id.list);
        Ui.until(() -> a.sites.size() == 1);

        a.findViewById(R.id.iv_add).performClick();
        assertEquals("新增新城工地子卸点", Ui.opened(a, LocationSelectActivity.class).getString("title"));
        Ui.pick(point("北门"));
        Ui.until(() -> backend.table("unloading_location").size() == 2);
        assertEquals("1", field("unloading_location", 1, "unloadingId"));

        Ui.tapRow(list, 1);
        Ui.opened(a, LocationSelectActivity.class);
        Ui.pick(point("南门外"));
        Ui.until(() -> "南门外".equals(field("unloading_location", 0, "description")));

        Ui.toggleRow(list, 1);
        Ui.until(() -> a.sites.get(0).status == 0);
        Ui.deleteRow(list, 1);
        Ui.until(() -> a.sites.isEmpty());
        assertEquals(1, backend.table("unloading_location").size());
    }

    @Test
    public void pickersHandTheRowOrAllBack() {
        JobActivity job = Ui.open(JobActivity.class, null);
        job.findViewById(R.id.rl_bs_name).performClick();
        Ui.opened(job, BsSelectActivity.class);
        BsSelectActivity bs = Ui.open(BsSelectActivity.class, null);
        Ui.until(() -> bs.bsList.size() == 1);
        Ui.tapRow((ListView) bs.findViewById(R.id.list), 0);
        assertTrue(bs.isFinishing());
        assertEquals(1, job.getBsId());
        assertEquals("城东搅拌站", ((TextView) job.findViewById(R.id.tv_bs_name)).getText().toString());

        job.findViewById(R.id.rl_unloading_site).performClick();
        Ui.opened(job, UnloadingSiteSelectActivity.class);
        UnloadingSiteSelectActivity site = Ui.open(UnloadingSiteSelectActivity.class, null);
        Ui.until(() -> site.sites.size() == 2);
        Ui.tapRow((ListView) site.findViewById(R.id.list), 1);
        assertEquals(2, job.getUnloadingSiteId());

        job.findViewById(R.id.rl_bs_name).performClick();
        Ui.open(BsSelectActivity.class, null).findViewById(R.id.tv_all).performClick();
        assertEquals(0, job.getBsId());
    }

    @Test
    public void formsShowTheAddressOfTheirPoint() {
        Bundle p = new Bundle();
        p.putDouble("lat", 31.39);
        p.putDouble("lng", 121.09);
        p.putBoolean("isBaidu", true);
        TextView bs = Ui.open(BsActivity.class, p).findViewById(R.id.tv_address);
        TextView site = Ui.open(UnloadingSiteActivity.class, p).findViewById(R.id.tv_address);
        Ui.until(() -> site.length() > 0 && bs.length() > 0);
        assertTrue(bs.getText().toString().contains("31.39"));
        assertEquals(bs.getText().toString(), site.getText().toString());
    }
}
