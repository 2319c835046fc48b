/*
 * Shows a searchable list of cars so the user can pick one car, or the "all" entry, as this
 * screen's result. initViews creates the two car lists and the CarStatPresenter, so it must run
 * before initEvents, which hands those lists to the adapter. initEvents then wires the search
 * watcher and the refresh and item-click listeners to this activity and starts the first refresh.
 * setJobLocations refills the shown list and its count, showLoading redraws it, updateStatus
 * passes the paging state to the list view, and hideLoading advances the page counter.
 */
package brameTra.carManger.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.carManger.adapter.CarListAdapter;
import brameTra.carManger.model.Car;
import brameTra.carManger.model.CarInfo;
import brameTra.carManger.presenter.CarStatPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

/**
 * 车辆列表界面
 *
 */
public class CarSelectActivity extends BaseActivity implements View.OnClickListener, CarView {
    private AutoListView listView;
    CarListAdapter adapter;
    private ImageView addButton;
    private TextView titleView;
    private EditText carNumInput;
    TextView qtyView;
    int page = 1;
    private TextView allButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts requestWindowFeature before setContentView and throws otherwise, so
        // this call comes first, together with the fullscreen flag.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_car_list);
        super.onCreate(savedInstanceState);
        initViews();
        initEvents();
    }

    private List<Car> cars;
    CarStatPresenter presenter;
    List<Car> displayedCars;
    @Override
    protected void initViews() {
        cars = new ArrayList<>();
        presenter = new CarStatPresenter(this);
        displayedCars = new ArrayList<>();
        listView = findViewById(R.id.list);
        addButton = findViewById(R.id.iv_add);
        allButton = findViewById(R.id.tv_all);
        addButton.setVisibility(View.INVISIBLE);
        allButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.name);
        carNumInput=findViewById(R.id.et_car_num);
        qtyView =findViewById(R.id.tv_qty);
    }

    @Override
    protected void initEvents() {
        allButton.setOnClickListener(this);
        titleView.setText("请选择车牌");
        // The adapter keeps a reference to displayedCars, which holds the rows it shows, so that
        // list must keep the same identity from here on.
        adapter = new CarListAdapter(this, displayedCars, true, cars, 0);
        carNumInput.addTextChangedListener(new CarSelectSearchWatcher(this));
        listView.setOnRefreshListener(new CarSelectRefreshListener(this));
        listView.setOnItemClickListener(new CarSelectItemClickListener(this));
        listView.setAdapter(adapter);
        // The adapter is attached before the refresh starts, so the first load has somewhere to
        // show its rows.
        listView.triggerRefresh();

        // SHOW_IMPLICIT asks for the keyboard on the car number search field without forcing it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(carNumInput,InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // 返回空车辆，表示选择全部
                Car car = new Car();
                car.id = 0;
                car.carNum = "";
                car.carOwner = "";
                setActivityResult(car);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final void setJobLocations(List<Car> cars) {
        this.cars = cars;
        // displayedCars is cleared and refilled in place rather than replaced, so the adapter
        // still sees the new rows. For example, 12 cars passed in gives 12 rows and a count of
        // "12".
        displayedCars.clear();
        displayedCars.addAll(cars);
        qtyView.setText(""+displayedCars.size());
    }

    @Override
    public final List<Car> getJobLocations() {
        return cars;
    }

    @Override
    public final void showLoading() {
        // Only the adapter is notified here, so the list redraws from whatever displayedCars holds
        // at that moment.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean hasMore, int total) {
        listView.loadComplete(hasMore);
        listView.setEndMark(total);
    }
    @Override
    public final void hideLoading() {
        // page starts at 1 and grows by one on each call, so after two calls it is 3. Nothing in
        // this class resets it.
        page++;
    }

    @Override
    public final String getDate() {
        // No date is used when choosing a car, so this returns null.
        return null;
    }

    @Override
    public final void hideProgress() {

    }
    @Override
    public final void showCarInfo(CarInfo carInfo){

    }

    @Override
    public final void showProgress(String msg) {

    }

    @Override
    public final void showMessage(String msg) {

    }

}
