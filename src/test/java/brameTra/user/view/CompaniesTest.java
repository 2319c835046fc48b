/*
 * Covers the company list, switching the current company, and adding and editing a company. Each
 * case is logged in first as the seeded level-9 account through TestBackend.login. Screens are
 * built by hand from the intents their predecessors started. Each wait is on something visible,
 * such as the list size, a toast or a field's text. Assertions then compare the UI with the rows
 * and request parameters the backend recorded.
 */
package brameTra.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.base.UserSession;
import brameTra.main.MainActivity;
import net.kszhy.ztx.R;

/** Issue 8, jobs 7-8: the company list, switching the current company, adding and editing one. */
public class CompaniesTest extends Ui {
    /** Companies are shown to level 9 only: the seeded level-9 login. */
    @Before
    public void logInLevel9() {
        TestBackend.login("18300000008", "123456");
    }

    private CompanyListActivity openList() {
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class).setup().get();
        // The backend is seeded with two companies, so two loaded rows means the first reply has
        // arrived.
        TestBackend.idleUntil(() -> list.customers.size() == 2);
        return list;
    }

    private static void type(CompanyActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void listAndSwitchCompanyShowsOnMineTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = closeAfter(controller);
        main.findViewById(R.id.btn_mine).performClick();
        // The mine tab fills in asynchronously. Once the user name appears, the profile has loaded
        // and the company field can be read at once.
        TestBackend.idleUntil(() -> "平台管理员".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals("昆山顺达运输", ((TextView) main.findViewById(R.id.tv_company)).getText().toString());
        // The company row is visible for this level-9 login.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_cusotmer).getVisibility());
        main.findViewById(R.id.rl_cusotmer).performClick();
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> list.customers.size() == 2);
        // List position 2, clicked next, maps to customers index 1, the company checked here. One
        // row therefore comes before the data rows.
        assertEquals("太仓宏业物流", list.customers.get(1).company);
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, 2, 0);
        TestBackend.idleUntil(list::isFinishing);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        // The company id is sent as a string, hence the quoted 2.
        assertEquals("2", backend.lastParams("user/swith_company").get("company_id"));
        // Pausing and resuming makes the mine tab load again, and that reload shows the switched
        // company. Without it the text would keep the old company.
        controller.pause().resume();
        TestBackend.idleUntil(() -> "太仓宏业物流".equals(((TextView) main.findViewById(R.id.tv_company)).getText().toString()));
        assertEquals("太仓宏业物流", ((TextView) main.findViewById(R.id.tv_company)).getText().toString());
        // The session's companyId changes as well and is held as a number.
        assertEquals(2, UserSession.user.companyId);
    }

    @Test
    public void addCompany() {
        CompanyListActivity list = openList();
        list.findViewById(R.id.iv_add).performClick();
        CompanyActivity add = Robolectric.buildActivity(CompanyActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        type(add, R.id.et_company, "苏州新运物流");
        type(add, R.id.et_mobile, "18300000007");
        type(add, R.id.et_address, "苏州市干将路2号");
        // The range is typed as text, but the backend stores it as the number 150, which the Long
        // assertion below checks.
        type(add, R.id.et_gps_range, "150");
        ((CheckBox) add.findViewById(R.id.cb_status)).setChecked(true);
        add.findViewById(R.id.btn_save).performClick();
        TestBackend.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> companies = backend.table("company");
        Map<String, Object> stored = companies.get(companies.size() - 1);
        assertEquals("苏州新运物流", stored.get("company"));
        assertEquals(150L, stored.get("gpsRange"));
        // The form has no account-type field, so the stored value 2 is what adding a company sets.
        assertEquals(2L, stored.get("accountType"));
        // A freshly built list loads again from the backend, so the new company appears as the
        // third row, at index 2.
        CompanyListActivity again = Robolectric.buildActivity(CompanyListActivity.class).setup().get();
        TestBackend.idleUntil(() -> again.customers.size() == 3);
        assertEquals("苏州市干将路2号", again.customers.get(2).address);
    }

    @Test
    public void editCompany() {
        CompanyListActivity list = openList();
        ListView rows = list.findViewById(R.id.list);
        // ListView creates its child rows only during measure and layout, and without them
        // getChildAt returns null. The 2000 px height keeps every row laid out.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // Child 2 is the second company row, with one child before the data as in the switch case.
        // Its iv_image, not the row itself, opens the editor.
        rows.getChildAt(2).findViewById(R.id.iv_image).performClick();
        CompanyActivity edit = Robolectric.buildActivity(CompanyActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        // The editor loads the company asynchronously, and a non-empty name means its fields have
        // been filled.
        TestBackend.idleUntil(() -> ((EditText) edit.findViewById(R.id.et_company)).length() > 0);
        assertEquals("太仓宏业物流", ((EditText) edit.findViewById(R.id.et_company)).getText().toString());
        // The seeded second company has its status off, and the checkbox shows that.
        assertFalse(((CheckBox) edit.findViewById(R.id.cb_status)).isChecked());
        type(edit, R.id.et_address, "太仓市北京路9号");
        edit.findViewById(R.id.btn_save).performClick();
        TestBackend.idleUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", backend.lastParams("company/update").get("id"));
        assertEquals("太仓市北京路9号", backend.table("company").get(1).get("address"));
        // Fields left untouched are still sent with their loaded values, so the range goes out as
        // 200.
        assertEquals("200", backend.lastParams("company/update").get("gps_range"));
        // The stored mobile keeps its loaded value and is not cleared by the update.
        assertTrue(backend.table("company").get(1).get("mobile").toString().startsWith("183"));
    }
}
