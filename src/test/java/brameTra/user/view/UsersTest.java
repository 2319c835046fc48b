/*
 * Runs the user screens: the paged list with refresh and load more, adding a user, editing another
 * user and one's own profile, and uploading, showing and saving document photos. openList and
 * openUser build a screen and wait until its data has arrived. userIntent carries the user id and
 * a from flag; with from set to 1 the form opens as one's own profile, with fields locked and
 * hidden. picture writes a small PNG into the public Pictures folder, and the same folder is
 * counted at the end to confirm that the full-size viewer saved one more file.
 */
package brameTra.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.utils.HaoUtility;
import brameTra.widget.ViewlargeActivity;
import net.kszhy.ztx.R;

/** Issue 8, jobs 1-6: users, own profile, document photos and the full image. */
public class UsersTest extends Ui {
    private UserListActivity openList() {
        UserListActivity list = Robolectric.buildActivity(UserListActivity.class).setup().get();
        // An empty list means the first page has not arrived yet.
        TestBackend.idleUntil(() -> !list.users.isEmpty());
        return list;
    }

    private UserActivity openUser(Intent intent) {
        UserActivity screen = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        // A filled name field marks the user as loaded.
        TestBackend.idleUntil(() -> !text(screen, R.id.et_user_name).isEmpty());
        return screen;
    }

    private static Intent userIntent(int id, int from) {
        // The id selects the user. In these cases from is 1 for one's own profile and 0 for
        // another user.
        return new Intent().putExtra("id", id).putExtra("from", from);
    }

    /** A picture on this phone for the picker to hand back. */
    private static File picture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, and the result is ignored because
        // only the folder's existence matters.
        dir.mkdirs();
        File file = new File(dir, "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 ARGB bitmap is enough for a valid PNG. The fixed name means every run
            // overwrites the same card.png.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void listRefreshAndLoadMore() {
        // Five seeded users plus these eight make 13. With 10 per page, page 1 holds 10 rows and
        // page 2 holds 3.
        for (int i = 0; i < 8; i++) {
            // Map.of is immutable, so it is copied into a HashMap the backend can change. The ids
            // run from 10 to 17.
            Map<String, Object> u = new HashMap<>(Map.of("id", 10 + i, "userName", "司机" + i, "mobile", "1370000000" + i));
            backend.table("user").add(u);
        }
        UserListActivity list = openList();
        // The seeded users come first in page 1.
        assertEquals(10, list.users.size());
        assertEquals("王经理", list.users.get(0).userName);
        ((brameTra.widget.AutoListView) list.findViewById(R.id.list)).triggerLoadMore();
        // Load more requests page 2 and appends its 3 rows. The last of them, at index 12, is the
        // eighth added driver.
        TestBackend.idleUntil(() -> list.users.size() == 13);
        assertEquals("2", backend.lastParams("user/list").get("page"));
        assertEquals("司机7", list.users.get(12).userName);
        ((brameTra.widget.AutoListView) list.findViewById(R.id.list)).triggerRefresh();
        // Refresh requests page 1 again and replaces the list, so the size falls back to 10
        // instead of growing.
        TestBackend.idleUntil(() -> list.users.size() == 10);
        assertEquals("1", backend.lastParams("user/list").get("page"));
    }

    @Test
    public void addUser() {
        UserListActivity list = openList();
        list.findViewById(R.id.iv_add).performClick();
        UserActivity add = Robolectric.buildActivity(UserActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_user_name)).setText("赵师傅");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("18300000002");
        ((EditText) add.findViewById(R.id.et_pwd)).setText("888888");
        // Choosing rb_man sends sex as 1.
        add.findViewById(R.id.rb_man).performClick();
        add.findViewById(R.id.btn_save_bs).performClick();
        // The first mobile already belongs to a seeded user. The backend rejects it with a
        // duplicate-mobile toast, and the form stays open for correction.
        TestBackend.idleUntil(() -> "该手机号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_mobile)).setText("18300000005");
        add.findViewById(R.id.btn_save_bs).performClick();
        TestBackend.idleUntil(add::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // The new password is sent as its MD5.
        assertEquals(HaoUtility.md5("888888"), backend.lastParams("user/add").get("password"));
        assertEquals("1", backend.lastParams("user/add").get("sex"));
        UserListActivity again = openList();
        // The new user is the sixth row, after the five seeded users.
        assertEquals("赵师傅", again.users.get(5).userName);
        assertEquals("18300000005", again.users.get(5).mobile);
    }

    @Test
    public void viewAndEditUser() {
        UserListActivity list = openList();
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, 2, 0);
        // Position 2 opens data index 1, the user stored in table row 1, which is checked after
        // the save.
        UserActivity edit = openUser(shadowOf(list).getNextStartedActivity());
        assertEquals("李师傅", text(edit, R.id.et_user_name));
        assertEquals("320583198001010011", text(edit, R.id.et_id_card));
        ((EditText) edit.findViewById(R.id.et_user_name)).setText("李大师傅");
        edit.findViewById(R.id.btn_save_bs).performClick();
        TestBackend.idleUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The password field was left empty, so it is sent as an empty string. The backend then
        // keeps the stored MD5 instead of overwriting it.
        assertEquals("", backend.lastParams("user/update").get("password"));
        Map<String, Object> stored = backend.table("user").get(1);
        assertEquals("李大师傅", stored.get("userName"));
        assertEquals(HaoUtility.md5("123456"), stored.get("password"));
    }

    @Test
    public void editOwnProfile() {
        // With from set to 1 the screen is the own profile: the name is locked, and the mobile row
        // and upload tiles are hidden.
        UserActivity mine = openUser(userIntent(1, 1));
        assertFalse(mine.findViewById(R.id.et_user_name).isEnabled());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_mobile).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_upload_items).getVisibility());
        ((EditText) mine.findViewById(R.id.et_pwd)).setText("abcdef");
        mine.findViewById(R.id.btn_save_bs).performClick();
        TestBackend.idleUntil(mine::isFinishing);
        // Own-profile edits go to a separate endpoint, which carries the user's id.
        assertEquals("1", backend.lastParams("user/update_my_info").get("id"));
        // Logging in with the new password is the check that the backend stored it.
        TestBackend.login("18300000001", "abcdef");
    }

    /** Ten photos picked, uploaded and saved; reopened, every tile shows its picture, which opens full size and saves. */
    @Test
    public void uploadedPhotosShowAgain() throws Exception {
        File card = picture();
        UserActivity edit = openUser(userIntent(2, 0));
        // Each of these ten tiles starts a pick and an upload of the picture written above.
        int[] tiles = {R.id.iv_user_avatar_update, R.id.iv_id_card_update, R.id.iv_id_card_back_update,
                R.id.iv_driver_license_update, R.id.iv_driver_license_back_update, R.id.iv_driver_license_vice_update,
                R.id.iv_driver_license_vice_image_back_update, R.id.iv_work_card_image_update,
                R.id.iv_driver_record_image_update, R.id.iv_temp_id_image_upload};
        for (int tile : tiles) {
            edit.findViewById(tile).performClick();
            // Running the main looper delivers the pick and lets the uploading dialog appear.
            // Without it, getLatestDialog could return an earlier dialog or none.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog uploading = ShadowDialog.getLatestDialog();
            // Each upload must end before the next tile is tapped, because every pass reads the
            // latest dialog.
            TestBackend.idleUntil(() -> !uploading.isShowing());
        }
        // The preview of the last tile is set once its upload is done.
        assertNotNull(((ImageView) edit.findViewById(R.id.iv_temp_id_image)).getDrawable());
        edit.findViewById(R.id.btn_save_bs).performClick();
        TestBackend.idleUntil(edit::isFinishing);
        // Reopening the same user shows that the saved photo paths come back from the backend and
        // load into all ten display views.
        UserActivity again = openUser(userIntent(2, 0));
        int[] shown = {R.id.iv_user_avatar, R.id.iv_id_card_image, R.id.iv_id_card_back_image, R.id.iv_driver_license_image,
                R.id.iv_driver_license_image_back, R.id.iv_driver_license_vice_image, R.id.iv_driver_license_vice_image_back,
                R.id.iv_work_card_image, R.id.iv_driver_record_image, R.id.iv_temp_id_image};
        for (int tile : shown) {
            until(() -> ((ImageView) again.findViewById(tile)).getDrawable() != null);
        }
        again.findViewById(R.id.iv_id_card_image).performClick();
        ViewlargeActivity large = open(ViewlargeActivity.class, opened(again, ViewlargeActivity.class));
        until(() -> ((ImageView) large.findViewById(R.id.image)).getDrawable() != null);
        assertFalse(large.isFinishing());
        // Counting the folder's files before and after the save shows that it added exactly one
        // file beside card.png.
        int before = card.getParentFile().list().length;
        large.findViewById(R.id.iv_save_photo).performClick();
        // The toast says the image was saved to the Pictures folder.
        TestBackend.idleUntil(() -> "已保存到Pictures目录下".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, card.getParentFile().list().length);
    }
}
