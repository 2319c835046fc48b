/*
 * Lists the parking records of one car, whose number and id are read from the starting intent,
 * with both refresh and load-more on the list. initViews creates the record list and the
 * StopLogPresenter, and initEvents reads the intent and attaches the adapter and the refresh, load
 * and item-click listeners. onResume starts a refresh each time the screen comes to the front.
 * getCarId and getPage return the car id and the page counter, and hideLoading advances that
 * counter by one.
 */
package brameTra.carManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.carManger.adapter.CarStopLogAdapter;
import brameTra.carManger.model.CarStopLog;
import brameTra.carManger.presenter.StopLogPresenter;
import brameTra.enums.ALVRefreshMode;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

/**
 * 停车记录界面
 *
 */
public class CarStopLogActivity extends BaseActivity implements View.OnClickListener, CarStopLogView {
    private AutoListView listView;
    private CarStopLogAdapter adapter;
    private TextView titleView;
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_stop_log);
        initViews();
        initEvents();
    }

    List<CarStopLog> logs;
    StopLogPresenter presenter;

    @Override
    protected void initViews() {

        logs = new ArrayList<>();
        presenter = new StopLogPresenter(this);
        listView = findViewById(R.id.list);
        titleView = findViewById(R.id.name);
    }

    int carId = 0;
    String carNum = "";

    @Override
    protected void initEvents() {
        Intent intent = getIntent();
        if (intent != null) {
            carNum = intent.getStringExtra("carNum");
            // If the intent has no carId extra, carId becomes 0.
            carId = intent.getIntExtra("carId", 0);
            titleView.setText(carNum + " 停车记录");
        }
        adapter = new CarStopLogAdapter(this, logs);
        // BOTH mode is paired with both a refresh listener and a load listener, so both gestures
        // have a handler.
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setOnRefreshListener(new CarStopRefreshListener(this));
        listView.setOnLoadListener(new CarStopLoadMoreListener(this));
        listView.setOnItemClickListener(new CarStopLogItemClickListener(this));
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // A click on the add icon opens the car screen.
                startActivity(CarActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this refresh also makes the first load.
        listView.triggerRefresh();
    }


    @Override
    public final void setJobLocations(List<CarStopLog> logs) {
        this.logs = logs;
    }

    @Override
    public final List<CarStopLog> getJobLocations() {
        return logs;
    }

    @Override
    public final void showLoading() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean hasMore, int total) {
        listView.loadComplete(hasMore);
        listView.setEndMark(total);
    }
    @Override
    public final void hideLoading() {
        // page starts at 1 and grows by one on each call. getPage returns its current value.
        page++;
    }

    @Override
    public final int getCarId() {
        return carId;
    }

    @Override
    public final int getPage() {
        return page;
    }

}
