/*
 * Drives the expense screens: the expense type list with add and edit, the expense form and its
 * checks, the fixed fuel entry, and the monthly fuel-rate report with its detail. The seeded
 * expend_type and expend_log tables hold three rows each. The tests compare what is saved there or
 * last sent. pickCar checks that the car row starts CarSelectActivity, then returns a Car with the
 * given id through pick.
 */
package brameTra.expendMange.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;

import brameTra.Ui;
import brameTra.carManger.model.Car;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.rptManger.view.ExpendDetailListActivity;

import net.kszhy.ztx.R;

public class ExpensesTest extends Ui {

    static void pickCar(android.app.Activity a, int id) {
        a.findViewById(R.id.rl_car).performClick();
        opened(a, CarSelectActivity.class);
        Car car = new Car();
        car.id = id;
        car.carNum = "苏E12345";
        pick(car);
    }

    @Test
    public void expenseTypesListAddAndEdit() {
        ActivityController<ExpendListActivity> c = Robolectric.buildActivity(ExpendListActivity.class).setup();
        ExpendListActivity list = c.get();
        // Here getJobLocations yields the loaded expense types, and three are seeded.
        until(() -> list.getJobLocations().size() == 3);
        list.findViewById(R.id.iv_add).performClick();
        opened(list, ExpendActivity.class);
        ExpendActivity add = open(ExpendActivity.class, null);
        ((EditText) add.findViewById(R.id.et_expend_type)).setText("轮胎");
        add.findViewById(R.id.btn_save).performClick();
        until(add::isFinishing);
        // The test relies on a pause and resume to reload the list, so the added type appears as
        // the fourth row.
        c.pause().resume();
        until(() -> list.getJobLocations().size() == 4);

        tapRow((ListView) list.findViewById(R.id.list), 2);
        Bundle extras = opened(list, ExpendActivity.class);
        // List position 2 carries id 2, the type loaded as 过路费.
        assertEquals(2, extras.getInt("id"));
        ExpendActivity edit = open(ExpendActivity.class, extras);
        until(() -> text(edit, R.id.et_expend_type).equals("过路费"));
        ((EditText) edit.findViewById(R.id.et_expend_type)).setText("路桥费");
        edit.findViewById(R.id.btn_save).performClick();
        until(edit::isFinishing);
        // The edit replaces table index 1 in place, so the table stays at 4 rows.
        assertEquals("路桥费", backend.table("expend_type").get(1).get("expendDesc"));
        assertEquals(4, backend.table("expend_type").size());
    }

    @Test
    public void recordAnExpenseChecksCarTypeAndAmountAndPicksTheType() {
        ExpendRecordActivity a = open(ExpendRecordActivity.class, null);
        // Checks run in order: car, then type, then amount. Each save stops at the first missing
        // field with its own toast.
        a.findViewById(R.id.btn_save_bs).performClick();
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast());
        pickCar(a, 1);
        a.findViewById(R.id.btn_save_bs).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_type).performClick();
        opened(a, ExpendSelectActivity.class);
        ExpendSelectActivity picker = open(ExpendSelectActivity.class, null);
        until(() -> picker.expends.size() == 3);
        // Picker row 2 is 维修. Choosing it finishes the picker and fills the form's type.
        tapRow((ListView) picker.findViewById(R.id.list), 2);
        assertTrue(picker.isFinishing());
        assertEquals("维修", text(a, R.id.tv_type));
        a.findViewById(R.id.btn_save_bs).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_money)).setText("120.5");
        a.findViewById(R.id.btn_save_bs).performClick();
        until(a::isFinishing);
        // Three logs are seeded, so the new one is at index 3. Its type is stored as the Long 3
        // and its price as the double 120.5.
        Map<String, Object> added = backend.table("expend_log").get(3);
        assertEquals(3L, added.get("type"));
        assertEquals(120.5, added.get("price"));
    }

    @Test
    public void fuelEntryHasItsTypeFixed() {
        Bundle fuel = new Bundle();
        // Type 1 turns the form into the fuel entry. The title changes, the type row is hidden and
        // the saved type is fixed at 1.
        fuel.putInt("type", 1);
        ExpendRecordActivity a = open(ExpendRecordActivity.class, fuel);
        assertEquals("加油登记", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.rl_type).getVisibility());
        pickCar(a, 2);
        ((EditText) a.findViewById(R.id.et_money)).setText("300");
        a.findViewById(R.id.btn_save_bs).performClick();
        until(a::isFinishing);
        assertEquals("1", backend.lastParams("expend_log/add").get("type"));
    }

    @Test
    public void monthGasRateSearchesByCarAndOpensTheMonthsFuelDetail() {
        YearMonth month = YearMonth.now();
        // The third seeded log is moved to the 1st of this month. A copy with id 4 and price 50
        // goes to the 1st of next month, so it must not change this month's 300元.
        backend.table("expend_log").get(2).put("createTime", month + "-01");
        Map<String, Object> nextMonth = new HashMap<>(backend.table("expend_log").get(2));
        nextMonth.put("id", 4L);
        nextMonth.put("createTime", month.plusMonths(1) + "-01");
        nextMonth.put("price", 50);
        backend.table("expend_log").add(nextMonth);
        MonthGasListActivity a = open(MonthGasListActivity.class, null);
        until(() -> a.monthGasList.size() == 2);
        assertEquals(month.toString(), backend.lastParams("expend_log/month_gas_rate").get("month"));
        ((EditText) a.findViewById(R.id.et_car_num)).setText("23456");
        assertEquals("1", text(a, R.id.tv_qty));
        ListView list = a.findViewById(R.id.list);
        assertEquals("300元", text(row(list, 1), R.id.tv_gas));
        tapRow(list, 1);
        Bundle e = opened(a, ExpendDetailListActivity.class);
        assertEquals(2, e.getInt("car_id"));
        // The detail spans the whole month, from the 1st to atEndOfMonth, and is limited to fuel.
        assertEquals(month + "-01", e.getString("date_from"));
        assertEquals(month.atEndOfMonth().toString(), e.getString("date_to"));
        assertTrue(e.getBoolean("is_gas"));

        // Stepping back requests the previous month, which has no logs, so the shown list empties.
        a.findViewById(R.id.tv_date_pre).performClick();
        until(() -> a.displayList.isEmpty());
        assertEquals(month.minusMonths(1).toString(), backend.lastParams("expend_log/month_gas_rate").get("month"));

        // The detail covers exactly the month: its total is the row's figure.
        ExpendDetailListActivity detail = open(ExpendDetailListActivity.class, e);
        until(() -> text(detail, R.id.tv_total_price).equals("300.0"));
    }
}
