/*
 * Read-only expense list whose car id, date range and type come from the launching intent. The
 * getters hand these to ExpendLogPresenter on each refresh. onCreate runs initViews, which makes
 * the list and presenter, then initEvents, which builds the adapter, reads the intent and starts
 * the first refresh. Results come back through the ExpendLogView methods, which swap the list,
 * redraw it and show the totals.
 */
package brameTra.rptManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.enums.ALVRefreshMode;
import brameTra.rptManger.adapter.ExpendLogAdapter;
import brameTra.rptManger.model.ExpendLog;
import brameTra.rptManger.presenter.ExpendLogPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class ExpendDetailListActivity extends BaseActivity implements View.OnClickListener, ExpendLogView {

    private TextView titleView;
    int page = 1;
    private List<ExpendLog> expendLogs;
    ExpendLogAdapter adapter;
    String dateFrom, dateTo, carNum;
    private AutoListView listView;

    ExpendLogPresenter presenter;
    private TextView totalPriceView;
    private TextView totalQtyView;
    int type = 0;
    boolean isGas = false;
    int carId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expend_detail_list);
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

        titleView = (TextView) findViewById(R.id.name);
    }

    @Override
    protected void initEvents() {

        // The adapter is built on the list created in initViews.
        adapter = new ExpendLogAdapter(expendLogs,true);
        // HEAD mode with only a refresh listener; no load-more listener is set on this screen.
        listView.setRefreshMode(ALVRefreshMode.HEAD);
        Intent intent = getIntent();
        if (intent != null) {
            // The caller's type filter; is_gas forces fuel (1). Without either, all types are queried.
            type = intent.getIntExtra("type", 0);
            isGas = intent.getBooleanExtra("is_gas", false);
            if (isGas){
                type = 1;
                titleView.setText("加油明细");
            }
            // getStringExtra yields null for an absent key, and a null date is passed to the
            // request unchanged.
            dateFrom = intent.getStringExtra("date_from");
            dateTo = intent.getStringExtra("date_to");
            carNum = intent.getStringExtra("car_num");
            carId = intent.getIntExtra("car_id",0);
        }
        // The intent values are read before the listener and triggerRefresh, so the first load
        // uses the caller's filters.
        listView.setOnRefreshListener(new ExpendDetailRefreshListener(this));
        adapter.listView = listView;
        listView.triggerRefresh();
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }



    @Override
    public final List<ExpendLog> getJobLocations() {
        return expendLogs;
    }

    @Override
    public final void showLoading() {
        // Redraws the list through the adapter; the callbacks call it after each setJobLocations.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean success, int endMark) {
        // success is true only from onPage; endMark is the page count there, or 0 after done or
        // error.
        listView.loadComplete(success);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        // Page counter starting at 1, advanced once for each onPage.
        page++;
    }

    @Override
    public final void setJobLocations(List<ExpendLog> datas) {
        // Replaces the field, so later getJobLocations calls pass this list to the next request.
        expendLogs = datas;
    }

    @Override
    public final void showTotalPrice(double totalPrice) {
        // String.valueOf keeps the double's form, so 1200 shows as 1200.0 and 1250.5 as 1250.5.
        totalPriceView.setText(String.valueOf(totalPrice));
    }

    @Override
    public final String getDateFrom() {
        return dateFrom;
    }

    @Override
    public final String getDateTo() {
        return dateTo;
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
