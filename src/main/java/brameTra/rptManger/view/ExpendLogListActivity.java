/*
 * Expense list with editable filters: two date fields that default to today, a car picker, an
 * expense type picker, and an add button that opens ExpendRecordActivity. getDateFrom and
 * getDateTo read the dates straight from the text views, while type and carId are fields, so the
 * next refresh sends what the screen holds. ExpendLogPresenter builds the request, and its
 * callback writes back through the ExpendLogView methods. A gas mode from the intent fixes type to
 * 1 and hides the rl_gas row.
 */
package brameTra.rptManger.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.enums.ALVRefreshMode;
import brameTra.expendMange.view.ExpendRecordActivity;
import brameTra.expendMange.view.ExpendSelectActivity;
import brameTra.rptManger.adapter.ExpendLogAdapter;
import brameTra.rptManger.model.ExpendLog;
import brameTra.rptManger.presenter.ExpendLogPresenter;
import brameTra.utils.DatePickerHelper;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class ExpendLogListActivity extends BaseActivity implements View.OnClickListener, ExpendLogView {

    private TextView nameView;
    int page = 1;

    ExpendLogPresenter presenter;

    List<ExpendLog> expendLogs ;
    AutoListView listView;
    ExpendLogAdapter adapter;
    private RelativeLayout gasLayout;

    private Context context;
    private ImageView addButton;

    private TextView totalPriceView;
    private TextView totalQtyView;
    TextView expendTypeView, carNumView, dateFromView, dateToView;

    String selectedDate = "";

    private DatePickerHelper dateDialog;
    /**
     * Starts at 0; gas mode sets it to 1 in initEvents.
     */
    int type =0 ;
    /**
     * Starts at 0 and is sent unchanged by getCarId.
     */
    int carId = 0;
    boolean isGas = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expend_log_list);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        expendLogs = new ArrayList<>();
        presenter = new ExpendLogPresenter(this);
        listView = (AutoListView) findViewById(R.id.list);

        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        totalQtyView = (TextView) findViewById(R.id.tv_total_qty);
        carNumView = (TextView) findViewById(R.id.tv_car_num);
        expendTypeView = (TextView) findViewById(R.id.tv_expend_type);
        dateFromView = (TextView) findViewById(R.id.tv_date_from);
        dateToView = (TextView) findViewById(R.id.tv_date_to);
        gasLayout = (RelativeLayout) findViewById(R.id.rl_gas);
        nameView = (TextView) findViewById(R.id.name);
        addButton = (ImageView) findViewById(R.id.iv_add);

    }

    @Override
    protected void initEvents() {
        // context must be assigned before DatePickerHelper is built from it.
        context = this;
        dateDialog = new DatePickerHelper(context);
        // The date views are the filter source, so setting both to today before triggerRefresh
        // makes the first load cover today only.
        dateFromView.setText(UserSession.today);
        dateToView.setText(UserSession.today);
        adapter = new ExpendLogAdapter(expendLogs,false);
        listView.setRefreshMode(ALVRefreshMode.HEAD);
        Intent intent = getIntent();
        if (intent!=null){
            isGas = intent.getBooleanExtra("is_gas",false);
            if (isGas){
                expendTypeView.setText("加油");
                type =1;
                // INVISIBLE keeps the row's space in the layout, unlike GONE.
                gasLayout.setVisibility(View.INVISIBLE);
                nameView.setText("加油记录");
            }
        }

        listView.setOnRefreshListener(new ExpendLogListRefreshListener(this));
        // On this screen the adapter is attached before the first triggerRefresh.
        listView.setAdapter(adapter);
        adapter.listView = listView;
        listView.triggerRefresh();

        carNumView.setOnClickListener(this);
        expendTypeView.setOnClickListener(this);
        dateFromView.setOnClickListener(this);
        dateToView.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(new ExpendLogItemClickListener(this));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so a fresh launch triggers a refresh both from
        // initEvents and from here. It also reloads the list on return from the pickers or
        // ExpendRecordActivity.
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.tv_car_num:
                // The selection comes back through CarSelectCallback, which is given this
                // activity.
                startActForResult(CarSelectActivity.class,new CarSelectCallback(this));

                break;
            case R.id.tv_date_from:
                // The field's current text goes to the dialog along with a callback holding this
                // activity; the same holds for the end date.
                dateDialog.show("请选择日期",dateFromView.getText().toString(),new ExpendLogFromDateCallback(this));
                break;
            case R.id.tv_date_to:
                dateDialog.show("请选择日期",dateToView.getText().toString(),new ExpendLogToDateCallback(this));
                break;
            case R.id.tv_expend_type:
                startActForResult(ExpendSelectActivity.class,new ExpendSelectCallback(this));
                break;
            case R.id.iv_add:
                intent = new Intent();
                // Only gas mode sends type 1; otherwise ExpendRecordActivity gets no type extra.
                if (isGas)
                    intent.putExtra("type",1);
                intent.setClass(this, ExpendRecordActivity.class);
                // Plain startActivity with no result; a new record shows up through the refresh in
                // onResume.
                startActivity(intent);
                break;

        }
    }



    @Override
    public final List<ExpendLog> getJobLocations() {
        return expendLogs;
    }

    @Override
    public final void showLoading() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean success, int endMark) {
        // loadComplete gets true only from onPage; setEndMark gets the total page count, or 0
        // after done or error.
        listView.loadComplete(success);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        // Advanced once per onPage; it starts at 1.
        page++;
    }

    @Override
    public final void setJobLocations(List<ExpendLog> datas) {
        // Later getJobLocations calls return this new list to the loader.
        expendLogs = datas;
    }

    @Override
    public final void showTotalPrice(double totalPrice) {
        // For example, a total of 980.5 shows as 980.5 and 1000 as 1000.0.
        totalPriceView.setText(String.valueOf(totalPrice));
    }

    @Override
    public final String getDateFrom() {
        // Returns the shown text, so a date picked on screen is used by the next refresh.
        return dateFromView.getText().toString();
    }

    @Override
    public final String getDateTo() {
        return dateToView.getText().toString();
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int getCarId() {
        return this.carId;
    }

    @Override
    public final void showTotalQty(int qty) {
        totalQtyView.setText(String.valueOf(qty));
    }

}
