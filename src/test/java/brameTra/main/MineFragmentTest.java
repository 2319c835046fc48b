/*
 * Exercises the Mine tab of MainActivity and the screens its rows open: the profile header, the
 * version check and update download, log-out, help paging, the about page and the system note.
 * openMine runs before each test and waits for the profile to load, so every test starts with the
 * tab shown and its data fetched. The controller is kept for tests that need lifecycle calls. The
 * Ui helpers text, opened and open read view text and follow the intent a click started.
 */
package brameTra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.easemob.chat.EMChatManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.api.ApiRequests;
import brameTra.base.UserSession;
import brameTra.main.view.CreateNoteActivity;
import brameTra.main.view.HelpDetialActivity;
import brameTra.user.view.LoginActivity;
import brameTra.widget.AutoListView;
import brameTra.widget.DownloadDialog;
import brameTra.widget.UpdateDialog;
import net.kszhy.ztx.R;

public class MineFragmentTest extends Ui {
    /**
     * Kept so that systemNote can pause and resume the activity after it switches tabs.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Logs in and opens the Mine tab with the user's own profile loaded. */
    @Before
    public void openMine() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = closeAfter(controller);
        main.findViewById(R.id.btn_mine).performClick();
        // The profile loads after the click returns; waiting for the name here keeps every test
        // from racing that fetch.
        TestBackend.idleUntil(() -> "王经理".equals(text(main, R.id.tv_user_name)));
    }

    /** Opens the screen a Mine row starts. */
    private <T extends Activity> T row(int id, Class<T> screen) {
        main.findViewById(id).performClick();
        // opened asserts that the row started screen and returns that intent's extras; open builds
        // the screen with them, so the returned activity sees what the row passed.
        return open(screen, opened(main, screen));
    }

    /** Profile header; version check: already latest, then a newer one's dialog whose download fails. */
    @Test
    public void profileAndVersionCheck() {
        assertEquals("昆山顺达运输", text(main, R.id.tv_company));
        main.findViewById(R.id.rl_update).performClick();
        // With only the current version in the table, the check reports by toast and shows no
        // dialog.
        TestBackend.idleUntil(() -> "已经是最新版了".equals(ShadowToast.getTextOfLatestToast()));

        // The download URL is a local address on port 1, so the download is expected to fail, as
        // the last assertion checks.
        backend.table("version").add(new HashMap<>(Map.of("id", 2, "version", "9.9", "content", "修复问题",
                "url", "http://127.0.0.1:1/app.apk")));
        main.findViewById(R.id.rl_update).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals("修复问题", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_new_desc));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
        // After the tap the newest dialog must be a DownloadDialog, which takes the UpdateDialog's
        // place as the latest dialog.
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadDialog);
        // The failure is reported in the download dialog's title rather than by a toast. The wait
        // covers the download attempt, which finishes after the click returns.
        TestBackend.idleUntil(() -> "下载失败".equals(text(download.getWindow().getDecorView(), R.id.down_app_title)));
    }

    /** Download tapped once the Mine tab has left its screen: no download dialog, the update dialog closes. */
    @Test
    public void downloadAfterTheTabIsGone() {
        backend.table("version").add(new HashMap<>(Map.of("id", 2, "version", "9.9", "content", "修复问题",
                "url", "http://127.0.0.1:1/app.apk")));
        main.findViewById(R.id.rl_update).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // commitNow removes MineFragment synchronously, so the tab is already gone when
            // download is tapped below.
            if (tab instanceof MineFragment) main.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        }
        update.findViewById(R.id.btn_download).performClick();
        assertFalse(update.isShowing());
        // The update dialog is dismissed and no other dialog opens, so the latest dialog is still
        // the same instance.
        assertSame(update, ShadowDialog.getLatestDialog());
    }

    /** Log out: session and chat ended, login screen, and the next request carries no user. */
    @Test
    public void logOut() {
        main.findViewById(R.id.btn_logout).performClick();
        TestBackend.idleUntil(() -> main.isFinishing());
        opened(main, LoginActivity.class);
        assertFalse(UserSession.getInstance().loggedIn);
        assertEquals(null, EMChatManager.getInstance().getCurrentUser());
        // checkVersion is used only to build a request whose headers are read: after log-out its
        // Userid header is 0.
        assertEquals(0, ApiRequests.checkVersion().getHeaders().get("Userid"));
    }

    /** Help: article/list rows, load more asks page 2, refresh goes back to page 1, a row's detail. */
    @Test
    public void help() {
        HelpActivity help = row(R.id.rl_help, HelpActivity.class);
        // The first page holds two help rows.
        TestBackend.idleUntil(() -> help.helps.size() == 2);
        AutoListView list = help.findViewById(R.id.list);
        list.triggerLoadMore();
        // Load more must request page 2. The backend records request parameters as strings.
        TestBackend.idleUntil(() -> "2".equals(backend.lastParams("article/list").get("page")));
        list.triggerRefresh();
        // Refresh goes back to page 1 and replaces the rows instead of appending them, so the size
        // is 2 again and the page counter is reset to 1.
        TestBackend.idleUntil(() -> "1".equals(backend.lastParams("article/list").get("page")) && help.helps.size() == 2);
        assertEquals(1, help.page);
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(help).getNextStartedActivity();
        // The detail screen is built from the intent the row started, so its extras choose the
        // article shown.
        HelpDetialActivity detail = Robolectric.buildActivity(HelpDetialActivity.class, next).setup().get();
        assertEquals("如何添加车辆", text(detail, R.id.tv_help_title));
    }

    /** About: the user's company from company/detail. */
    @Test
    public void about() {
        AboutActivity about = row(R.id.rl_about, AboutActivity.class);
        TestBackend.idleUntil(() -> "昆山顺达运输".equals(text(about, R.id.tv_company)));
        // The about page asks company/detail for the user's company, id 1, sent as a string
        // parameter.
        assertEquals("1", backend.lastParams("company/detail").get("id"));
    }

    /** System note on the note screen and, once the chat tab shows, on its banner. */
    @Test
    public void systemNote() {
        CreateNoteActivity note = row(R.id.rl_note, CreateNoteActivity.class);
        TestBackend.idleUntil(() -> "系统将于周日凌晨维护升级".equals(text(note, R.id.tv_note)));
        main.findViewById(R.id.btn_chat).performClick();
        // The activity is paused and resumed after switching to chat, so the banner is checked
        // after a resume.
        controller.pause().resume();
        TestBackend.idleUntil(() -> "系统将于周日凌晨维护升级".equals(text(main, R.id.tv_note)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_note).getVisibility());
    }
}
