/*
 * Tests for the station and unloading-site lists, their child lists and their pickers, each run
 * logged in against a fresh backend whose tables and last request parameters are read back. point
 * builds the Bs handed back as a picked location, parent builds the ID and NAME extras of a child
 * list, and field reads one stored value as text. Each test drives the screen, waits with until
 * for the list or a table to change, and then compares both sides.
 */
package brameTra.bsManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brameTra.Ui;
import brameTra.bsManger.model.Bs;
import brameTra.callback.ObjectCallback;
import brameTra.enclosure.view.ConfirmDialog;
import brameTra.jobManger.view.JobActivity;
import brameTra.view.LocationSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class StationsTest extends Ui {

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
        // String.valueOf turns numbers and a missing key (null) alike into text, so the asserts
        // compare strings such as "-1" or "1".
        return String.valueOf(backend.table(table).get(row).get(key));
    }

    @Test
    public void stationsLoadMoreAddToggleDelete() {
        BsListActivity a = open(BsListActivity.class, null);
        AutoListView list = a.findViewById(R.id.list);
        // The backend starts with one station. page is read only after that first load, so the
        // load-more check measures one step from it.
        until(() -> a.bsList.size() == 1);
        int page = a.page;
        list.triggerLoadMore();
        until(() -> a.page == page + 1);
        // The next page brings no rows, so the list still holds the one station.
        assertEquals(1, a.bsList.size());

        a.findViewById(R.id.iv_add).performClick();
        // The add button opens the location picker with siteType 1, and pick then hands the point
        // back as that picker would.
        assertEquals(1, opened(a, LocationSelectActivity.class).getInt("siteType"));
        pick(point("城西站"));
        until(() -> backend.table("bs_name").size() == 2);
        // The add shows up in the backend table before the screen shows it, so the list is
        // refreshed before its size is checked.
        list.triggerRefresh();
        until(() -> a.bsList.size() == 2);
        assertEquals("城西站", a.bsList.get(1).bsName);

        // In this list, position 1 is index 0. So toggleRow here flips the first station, and
        // deleteRow(list, 2) below removes the new one.
        toggleRow(list, 1);
        until(() -> a.bsList.get(0).status == -1);
        assertEquals("-1", field("bs_name", 0, "status"));
        deleteRow(list, 2);
        until(() -> a.bsList.size() == 1);
        assertEquals(1, backend.table("bs_name").size());
    }

    @Test
    public void aFailedDeleteShowsTheReasonClosesTheLoadingDialogAndKeepsTheRow() {
        BsListActivity a = open(BsListActivity.class, null);
        until(() -> a.bsList.size() == 1);
        // Emptying the table makes the delete fail on the backend while the screen still shows the
        // row.
        backend.table("bs_name").clear();
        deleteRow((ListView) a.findViewById(R.id.list), 1);
        // Read right after the confirm tap, so this is the dialog the delete opened, not the
        // ConfirmDialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading instanceof ConfirmDialog);
        until(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must close even though the delete failed, and the row must stay in
        // the list.
        assertFalse(loading.isShowing());
        assertEquals(1, a.bsList.size());
    }

    @Test
    public void stationPointsAddToTheirStationEditToggleDelete() {
        // ID 1 and the name describe the parent station, and the view with id name shows that
        // name.
        BsListSonActivity a = open(BsListSonActivity.class, parent(1, "城东搅拌站"));
        AutoListView list = a.findViewById(R.id.list);
        until(() -> a.bsList.size() == 1);
        assertEquals("城东搅拌站", text(a, R.id.name));
        list.triggerLoadMore();
        // Load more is checked through the page parameter of the last bs_location/list request.
        until(() -> "2".equals(backend.lastParams("bs_location/list").get("page")));

        a.findViewById(R.id.iv_add).performClick();
        opened(a, LocationSelectActivity.class);
        pick(point("西门"));
        until(() -> backend.table("bs_location").size() == 2);
        // The new point is stored with the parent's ID in bsId.
        assertEquals("1", field("bs_location", 1, "bsId"));

        tapRow(list, 1);
        // Tapping a row opens the picker with that row's id. Picking again then rewrites row 0
        // without adding a row.
        assertEquals(1, opened(a, LocationSelectActivity.class).getInt("id"));
        pick(point("北门外"));
        until(() -> "北门外".equals(field("bs_location", 0, "description")));
        assertEquals(2, backend.table("bs_location").size());

        toggleRow(list, 1);
        until(() -> a.bsList.get(0).status == -1);
        deleteRow(list, 1);
        until(() -> a.bsList.isEmpty());
        // The list still held only the first point, so deleting it empties the list while the
        // point added earlier remains in the backend.
        assertEquals("西门", field("bs_location", 0, "description"));
    }

    @Test
    public void unloadingSitesAddToggleDelete() {
        UnloadingSiteListActivity a = open(UnloadingSiteListActivity.class, null);
        ListView list = a.findViewById(R.id.list);
        // The backend starts with two unloading sites, and their positions also start at 1.
        until(() -> a.sites.size() == 2);

        a.findViewById(R.id.iv_add).performClick();
        assertEquals("新增卸点", opened(a, LocationSelectActivity.class).getString("title"));
        pick(point("东港"));
        until(() -> backend.table("unloading_site").size() == 3);
        assertEquals("东港", field("unloading_site", 2, "unloadingSite"));

        toggleRow(list, 1);
        until(() -> a.sites.get(0).status == -1);
        deleteRow(list, 2);
        until(() -> a.sites.size() == 1);
        assertEquals(2, backend.table("unloading_site").size());
    }

    @Test
    public void subSitesAddEditToggleDelete() {
        UnloadingSiteSonListActivity a = open(UnloadingSiteSonListActivity.class, parent(1, "新城工地"));
        ListView list = a.findViewById(R.id.list);
        until(() -> a.sites.size() == 1);

        a.findViewById(R.id.iv_add).performClick();
        // The picker's title is built from the parent's NAME.
        assertEquals("新增新城工地子卸点", opened(a, LocationSelectActivity.class).getString("title"));
        pick(point("北门"));
        until(() -> backend.table("unloading_location").size() == 2);
        assertEquals("1", field("unloading_location", 1, "unloadingId"));

        tapRow(list, 1);
        opened(a, LocationSelectActivity.class);
        pick(point("南门外"));
        until(() -> "南门外".equals(field("unloading_location", 0, "description")));

        toggleRow(list, 1);
        // For this sub-site, the toggle moves status to 0.
        until(() -> a.sites.get(0).status == 0);
        deleteRow(list, 1);
        until(() -> a.sites.isEmpty());
        assertEquals(1, backend.table("unloading_location").size());
    }

    @Test
    public void pickersHandTheRowOrAllBack() {
        // JobActivity only records the picker intent, so the picker is built separately with open.
        // Its choice then reaches the job screen, which is still open.
        JobActivity job = open(JobActivity.class, null);
        job.findViewById(R.id.rl_bs_name).performClick();
        opened(job, BsSelectActivity.class);
        BsSelectActivity bs = open(BsSelectActivity.class, null);
        until(() -> bs.bsList.size() == 1);
        tapRow((ListView) bs.findViewById(R.id.list), 0);
        // Position 0 is the first station here, and tapping it finishes the picker.
        assertTrue(bs.isFinishing());
        assertEquals(1, job.getBsId());
        assertEquals("城东搅拌站", text(job, R.id.tv_bs_name));

        job.findViewById(R.id.rl_unloading_site).performClick();
        opened(job, UnloadingSiteSelectActivity.class);
        UnloadingSiteSelectActivity site = open(UnloadingSiteSelectActivity.class, null);
        until(() -> site.sites.size() == 2);
        tapRow((ListView) site.findViewById(R.id.list), 1);
        assertEquals(2, job.getUnloadingSiteId());

        job.findViewById(R.id.rl_bs_name).performClick();
        // tv_all sets the job screen's station id back to 0.
        open(BsSelectActivity.class, null).findViewById(R.id.tv_all).performClick();
        assertEquals(0, job.getBsId());
    }

    @Test
    public void formsShowTheAddressOfTheirPoint() {
        Bundle p = new Bundle();
        p.putDouble("lat", 31.39);
        p.putDouble("lng", 121.09);
        p.putBoolean("isBaidu", true);
        TextView bs = open(BsActivity.class, p).findViewById(R.id.tv_address);
        TextView site = open(UnloadingSiteActivity.class, p).findViewById(R.id.tv_address);
        // A one-element array lets the anonymous callback store its result.
        String[] geocoded = new String[1];
        // Geocodes the same point directly, so both forms are compared with whatever the geocoder
        // returns rather than a fixed address.
        BaiduGeoCode.reverseGeoCode(new LatLng(31.39, 121.09), new ObjectCallback() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(String message, Object address) {
                geocoded[0] = address.toString();
            }
        });
        // onError leaves geocoded[0] null, so a geocoding failure makes until fail.
        until(() -> geocoded[0] != null);
        assertEquals(geocoded[0], bs.getText().toString());
        assertEquals(geocoded[0], site.getText().toString());
    }
}
