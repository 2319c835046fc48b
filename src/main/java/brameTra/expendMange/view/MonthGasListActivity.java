/*
 * Shows per-car gas totals for one month, browsed a month at a time, with a car number box that
 * filters the loaded rows locally. month holds the shown month as yyyy-MM; it starts at the
 * current month, moves with the previous and next arrows, and is exposed to MonthGasPresenter
 * through getMonth. Each move refreshes the list. Loaded rows arrive through setJobLocations into
 * monthGasList and are copied into displayList, which the adapter shows and MonthGasSearchWatcher
 * narrows. MonthGasItemClickListener opens the month's gas expense details for the tapped car.
 */
package brameTra.expendMange.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.carManger.view.CarActivity;
import brameTra.enums.ALVRefreshMode;
import brameTra.expendMange.adapter.MonthGasAdapter;
import brameTra.expendMange.model.MonthGas;
import brameTra.expendMange.presenter.MonthGasPresenter;
import brameTra.utils.DateUtils;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class MonthGasListActivity extends BaseActivity implements View.OnClickListener, MonthGasListView {
    private AutoListView listView;
    MonthGasPresenter presenter;
    /**
     * Full result set from the last load.
     */
    List<MonthGas> monthGasList;
    /**
     * The rows the adapter shows, a copy of monthGasList that the search filter narrows; item
     * clicks index into this list.
     */
    List<MonthGas> displayList;
    MonthGasAdapter adapter;
    private TextView titleView;
    TextView totalView;
    /**
     * Reset to 1 by MonthGasRefreshListener and raised by one in hideLoading.
     */
    int page = 1;
    private EditText carNumEdit;
    private TextView prevView;
    private TextView dateView;
    private TextView nextView;
    private RelativeLayout dateLayout;
    /**
     * The shown month as yyyy-MM; getMonth returns it, and MonthGasItemClickListener builds the
     * detail date range from it.
     */
    String month = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_gas_list);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        monthGasList = new ArrayList<MonthGas>();
        displayList = new ArrayList<MonthGas>();
        presenter = new MonthGasPresenter(this);
        listView = (AutoListView)findViewById(R.id.list);
        titleView = (TextView)findViewById(R.id.name);
        carNumEdit = (EditText) findViewById(R.id.et_car_num);
        totalView = (TextView)findViewById(R.id.tv_qty);
        dateLayout =(RelativeLayout)findViewById(R.id.rl_date);
        prevView =(TextView)findViewById(R.id.tv_date_pre);
        dateView =(TextView)findViewById(R.id.tv_date);
        nextView =(TextView)findViewById(R.id.tv_date_next);

    }

    @Override
    protected void initEvents() {
        prevView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        // Formats the current time in the default time zone as a four-digit year, a dash and a
        // two-digit month.
        month = dateFormat.format(c.getTime());
        showMonth(month);

        // displayList stays the same object for the whole life of the screen, because
        // setJobLocations clears and refills it instead of replacing it, so the adapter's
        // reference stays valid.
        adapter = new MonthGasAdapter(this, displayList,monthGasList);
        carNumEdit.addTextChangedListener(new MonthGasSearchWatcher(this));
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setOnRefreshListener(new MonthGasRefreshListener(this));
        listView.setOnLoadListener(new MonthGasLoadListener(this));
        listView.setOnItemClickListener(new MonthGasItemClickListener(this));
        listView.setAdapter(adapter);
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_add:
                startActivity(CarActivity.class);
                break;
            case R.id.tv_date_pre:
                month = DateUtils.addMonths(month,-1);
                showMonth(month);
                // The rows on screen belong to the previous month until the list is refreshed.
                listView.triggerRefresh();
                break;
            case R.id.tv_date_next:
                month  = DateUtils.addMonths(month,1);
                showMonth(month);
                listView.triggerRefresh();
                break;
            default:
                break;
        }
    }

    private void showMonth(String month) {
        // Turns yyyy-MM into the label yyyy年MM月 by replacing the dash with 年 and appending 月.
        dateView.setText(month.replace("-","年")+"月");
    }

    @Override
    public final void setJobLocations(List<MonthGas> monthGasList) {
        // Replaces monthGasList and then refills displayList with every row, so this method drops
        // any search narrowing and the count shows the full total.
        this.monthGasList = monthGasList;
        displayList.clear();
        displayList.addAll(monthGasList);
        totalView.setText(""+displayList.size());
    }

    @Override
    public final List<MonthGas> getJobLocations() {
        return this.monthGasList;
    }

    @Override
    public final void showLoading() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean status, int endMark) {
        listView.loadComplete(status);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        page ++;
    }

    @Override
    public final String getMonth() {
        return month;
    }
}
