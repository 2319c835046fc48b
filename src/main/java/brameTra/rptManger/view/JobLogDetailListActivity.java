/*
 * Shipment-detail list for one filter set passed in by the launching intent: dates, bsId,
 * unloading site and car. Unlike the expense lists, it enables both refresh and load-more.
 * initViews creates the list and presenter. initEvents wires the adapter and listeners, then reads
 * the intent and starts the first load. Results flow back through the JobLogView methods, and
 * totals come from the response summary.
 */
package brameTra.rptManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.enums.ALVRefreshMode;
import brameTra.rptManger.adapter.JobLogAdapter;
import brameTra.rptManger.model.JobLog;
import brameTra.rptManger.presenter.JobLogPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class JobLogDetailListActivity extends BaseActivity implements View.OnClickListener, JobLogView {

    int page = 1;
    List<JobLog> jobLogs;
    JobLogAdapter adapter;
    private AutoListView listView;
    JobLogPresenter presenter;
    String dateFrom, dateTo, carNum;
    private TextView totalPriceView;
    private TextView totalQtyView;
    int bsId,unloadingSiteId,carId,selectedLogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_log_detail_list);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        totalQtyView = (TextView) findViewById(R.id.tv_total_qty);
        jobLogs = new ArrayList<>();
        presenter = new JobLogPresenter(this);
        listView = (AutoListView) findViewById(R.id.list);
    }

    @Override
    protected void initEvents() {
        adapter = new JobLogAdapter(context,jobLogs);
        // BOTH mode, matched by a refresh listener and a load listener, both built with this
        // activity.
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setOnRefreshListener(new JobLogDetailRefreshListener(this));
        listView.setOnLoadListener(new JobLogDetailLoadMoreListener(this));
        listView.setOnItemClickListener(new JobLogItemClickListener(this));

        // The adapter and all listeners are set before the intent block, so the refresh triggered
        // there finds them ready.
        listView.setAdapter(adapter);
        adapter.listView = listView;
        Intent intent = getIntent();
        if (intent != null) {
            // Keys must match the sender exactly: bsId and unloadingSiteId are camelCase, while
            // the others use underscores. Missing int extras become 0.
            // Callers that send only the car get today's shipments.
            dateFrom = intent.hasExtra("date_from") ? intent.getStringExtra("date_from") : UserSession.today;
            // A key that is present but holds null keeps null instead of falling back to today.
            dateTo = intent.hasExtra("date_to") ? intent.getStringExtra("date_to") : UserSession.today;
            carNum = intent.getStringExtra("car_num");
            bsId = intent.getIntExtra("bsId",0);
            unloadingSiteId = intent.getIntExtra("unloadingSiteId",0);
            carId = intent.getIntExtra("car_id",0);
            // The first load starts only inside this block, after every filter field is set; with
            // no intent, no load is triggered here.
            listView.triggerRefresh();
        }
    }



    @Override
    public void onClick(View view) {

        switch (view.getId()) {
        }
    }



    @Override
    public final List<JobLog> getJobLocations() {
        return jobLogs;
    }

    @Override
    public final void showLoading() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean success, int endMark) {
        // success is true only for a delivered page; endMark is the page count, or 0 on done and
        // error.
        listView.loadComplete(success);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        // Starts at 1 and rises once per onPage.
        page++;
    }

    @Override
    public final void setJobLocations(List<JobLog> datas) {
        // Replaces the field; the next refresh or load-more gets this list from getJobLocations.
        jobLogs = datas;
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
    public final int getBsId() {
        return this.bsId;
    }

    @Override
    public final int getUnloadingSiteId() {
        return unloadingSiteId;
    }

    @Override
    public final int getCarId() {
        return carId;
    }
    @Override
    public final void showTotalQty(int qty) {
        totalQtyView.setText(String.valueOf(qty));
    }

    @Override
    public final void showTotalPrice(double price) {
        // String.valueOf prints the double as is, e.g. 3200 becomes 3200.0.
        totalPriceView.setText(String.valueOf(price));
    }
}
