/*
 * Shows a paged, searchable car list whose title and controls depend on the Intent's type (0 to 9,
 * as listed above). CarStatPresenter is created here, and the activity answers it through the
 * CarView methods. onResume triggers a list refresh each time the screen shows. The refresh,
 * load-more, item-click, search and long-click listeners are separate classes built with this
 * activity. setJobLocations stores the newest list and copies its items into carList, the list the
 * adapter was built on, and showLoading asks the adapter to redraw. Type 4 adds a day selector
 * whose date getDate reports, plus overall counts filled by showCarInfo.
 */
package brameTra.carManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.carManger.adapter.CarListAdapter;
import brameTra.carManger.model.Car;
import brameTra.carManger.model.CarInfo;
import brameTra.carManger.presenter.CarStatPresenter;
import brameTra.enums.ALVRefreshMode;
import brameTra.utils.DateUtils;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

/**
 * 车辆列表
 * 0：车辆管理
 * 1：停车场
 * 2：正在装车
 * 3：正在卸车
 * 4：出车情况
 * 5：保养提醒
 * 6：全部车辆
 * 7：在线
 * 8：离线
 * 9：重点关注
 */
public class CarListActivity extends BaseActivity implements View.OnClickListener, CarView {

    CarStatPresenter presenter;
    private ImageView addButton;
    private RelativeLayout dateRow;
    private TextView datePrevButton, dateText, dateNextButton,allCarsLabel,allCarsCount,outCarsLabel,outCarsCount;
    TextView titleText, qtyText;
    private EditText searchInput;
    private AutoListView listView;
    /**
     * page starts at 1, and only hideLoading changes it, adding 1 each time; nothing in this class
     * sets it back.
     */
    int page = 1;
    /**
     * Given to CarListAdapter once. It is only cleared and refilled in place, never replaced, so
     * the adapter keeps drawing from this same object.
     */
    List<Car> carList;
    /**
     * Replaced outright by each setJobLocations call and returned by getJobLocations.
     */
    private List<Car> loadedCars;
    CarListAdapter carAdapter;
    /**
     * Stays 0, the car management list, when the Intent has no type extra.
     */
    int listType;
    String date = "";

    /**
     * 打开车辆轨迹页面
     */
    static void startCarTrack(CarListActivity activity, Car car, String title) {
        // Takes the activity as an argument so the separate listener classes can open the track
        // screen. It sends from=1, the title and the Car, which fits in the Intent because Car is
        // Serializable.
        Intent intent = new Intent();
        intent.setClass(activity.context, CarTrackActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("title", title);
        intent.putExtra("Car", car);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        loadedCars = new ArrayList<Car>();
        carList = new ArrayList<Car>();
        presenter = new CarStatPresenter(this);
        listView = (AutoListView) findViewById(R.id.list);
        addButton = (ImageView) findViewById(R.id.iv_add);
        titleText = (TextView) findViewById(R.id.name);
        searchInput = (EditText) findViewById(R.id.et_car_num);
        qtyText = (TextView) findViewById(R.id.tv_qty);
        dateRow = (RelativeLayout) findViewById(R.id.rl_date);
        datePrevButton = (TextView) findViewById(R.id.tv_date_pre);
        dateText = (TextView) findViewById(R.id.tv_date);
        dateNextButton = (TextView) findViewById(R.id.tv_date_next);
        allCarsLabel=(TextView)findViewById(R.id.name_car_all);
        allCarsCount=(TextView)findViewById(R.id.name_car_all_count);
        outCarsLabel=(TextView)findViewById(R.id.name_car_chu);
        outCarsCount= (TextView)findViewById(R.id.name_car_chu_count);

    }

    @Override
    protected void initEvents() {
        addButton.setOnClickListener(this);
        datePrevButton.setOnClickListener(this);
        dateNextButton.setOnClickListener(this);

        // The list opens on UserSession.today. The day buttons shift this value, and getDate
        // reports it.
        date = UserSession.today;
        Intent intent = getIntent();
        if (intent != null) {
            listType = intent.getIntExtra("type", 0);
        }
        // Only type 0, car management, keeps the add button.
        if (listType != 0) {
            addButton.setVisibility(View.GONE);
        }
        // Only type 4 shows the all-cars and out-cars counters that showCarInfo fills.
        if (listType==4) {
            allCarsLabel.setVisibility(View.VISIBLE);
            allCarsCount.setVisibility(View.VISIBLE);
            outCarsLabel.setVisibility(View.VISIBLE);
            outCarsCount.setVisibility(View.VISIBLE);
        }

        dateText.setText(date);
        // The adapter receives carList and the loadedCars list held at this moment, together with
        // listType.
        carAdapter = new CarListAdapter(CarListActivity.this, carList, false, loadedCars, listType);
        searchInput.addTextChangedListener(new CarListSearchWatcher(this));
        dateText.setOnLongClickListener(new CarListLongClickListener(this));
        switch (listType) {
            case 0:
                titleText.setText("车辆管理");
                break;
            case 1:
                titleText.setText("停车场");
                break;
            case 2:
                titleText.setText("正在装车");
                break;
            case 3:
                titleText.setText("正在卸车");
                break;
            case 4:
                titleText.setText("出车情况");
                dateRow.setVisibility(View.VISIBLE);
                break;
            case 5:
                titleText.setText("保养提醒");
                break;
            case 6:
                titleText.setText("全部车辆");
                break;
            case 7:
                titleText.setText("在线");
                break;
            case 8:
                titleText.setText("离线");
                break;
            case 9:
                titleText.setText("重点关注");
                break;
            default:
                break;
        }

        // BOTH lets the list both refresh and load more; the two actions go to separate listeners.
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setOnRefreshListener(new CarListRefreshListener(this));
        listView.setOnLoadListener(new CarListLoadMoreListener(this));
        listView.setOnItemClickListener(new CarListItemClickListener(this));
        listView.setAdapter(carAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh runs on every resume, the first one included, so the list reloads after
        // returning from CarActivity.
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add://添加车辆
                startActivity(CarActivity.class);
                break;
            case R.id.tv_date_pre://上一天
                // Steps back one day and reloads. The refresh sees the new date through getDate.
                date = DateUtils.addDays(date, -1);
                dateText.setText(date);
                listView.triggerRefresh();
                break;
            case R.id.tv_date_next://下一天
                // Moves forward one day, updates the label before refreshing, and sets no upper
                // limit on the date.
                date = DateUtils.addDays(date, 1);
                dateText.setText(date);
                listView.triggerRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void setJobLocations(List<Car> jobLocations) {
        // loadedCars takes the new list object itself. carList gets copies of its items, so the
        // adapter's list object stays the same. The count shows carList's size; for example, 3
        // cars shows "3".
        loadedCars = jobLocations;
        carList.clear();
        carList.addAll(jobLocations);
        qtyText.setText(carList.size() + "");
    }

    @Override
    public List<Car> getJobLocations() {
        return loadedCars;
    }

    @Override
    public void showLoading() {
        // Only asks the adapter to redraw from carList; nothing else about the list changes here.
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateStatus(boolean hasMore, int total) {
        // loadComplete gets whether more pages exist, and setEndMark gets the total.
        listView.loadComplete(hasMore);
        listView.setEndMark(total);
    }

    @Override
    public void hideLoading() {
        // The only place page moves forward, by 1 per call.
        page++;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public void showProgress(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void hideProgress() {
        removeLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showShortToast(message);
    }

    @Override
    public void showCarInfo(CarInfo carInfo) {
        // For type 4 these fill the counters made visible in initEvents. The call also overwrites
        // qtyText, which setJobLocations set to the list size, with shipmentQty, and replaces the
        // title.
        allCarsCount.setText(carInfo.carQty + "");
        outCarsCount.setText(carInfo.runQty + "");
        qtyText.setText(carInfo.shipmentQty + "");
        titleText.setText("运输车数");
    }

}
