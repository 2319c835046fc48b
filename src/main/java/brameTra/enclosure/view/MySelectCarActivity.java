/*
 * Lists the cars linked to one fence, page by page, and lets the user add more. The fence id and
 * name come from the intent's fence_id and fence_name extras. The id is sent with the first load,
 * and the name becomes the title when present. The presenter reports back through the FenceCarView
 * methods below. The add button opens CarSelectActivity with a CarSelectCallback, and a single
 * added car arrives in showFenceCar.
 */
package brameTra.enclosure.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.enclosure.adapter.FenceCarListAdapter;
import brameTra.enclosure.model.FenceCar;
import brameTra.enclosure.presenter.FenceCarPresenter;
import brameTra.enums.ALVRefreshMode;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

/**
 * 我的车队界面
 *
 */
public class MySelectCarActivity extends BaseActivity implements View.OnClickListener, FenceCarView {

    private AutoListView listView;
    private FenceCarListAdapter adapter;
    FenceCarPresenter presenter;
    List<FenceCar> cars;
    int page = 1;
    int pageSize = 10;
    private ImageView addButton;
    int selectedCarId;
    private TextView titleView;
    int fenceId;
    private String fenceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myselectcar_activity_layout);
        initViews();
        initEvents();
    }


    @Override
    protected void initViews() {
        listView = (AutoListView) findViewById(R.id.alv_my_car);
        addButton = (ImageView) findViewById(R.id.iv_new_add);
        titleView = (TextView) findViewById(R.id.message_title);
        View backButton = findViewById(R.id.iv_new_back);
        backButton.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void initEvents() {
        Intent intent = getIntent();
        // Without the extra the id defaults to 0.
        fenceId = intent.getIntExtra("fence_id", 0);
        fenceName = intent.getStringExtra("fence_name");
        if (!TextUtils.isEmpty(fenceName)) {
            titleView.setText(fenceName);
        }
        cars = new ArrayList<>();
        // Unlike EnclosureActivity, the adapter is attached to the list before the first load
        // request is sent.
        adapter = new FenceCarListAdapter(cars, this);
        listView.setAdapter(adapter);
        presenter = new FenceCarPresenter(this, this);
        /**
         * 设置可上拉和下拉刷新
         */
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        presenter.loadFenceCars(cars, page, pageSize, fenceId);
        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setOnLoadListener(new LoadMoreListener(this));
        addButton.setOnClickListener(this);
    }

    @Override
    public final void showFenceCars(List<FenceCar> cars) {
        this.cars = cars;
        // The list is told the load finished before its rows are redrawn.
        listView.loadComplete(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showError(String error) {
        // Only a toast; unlike EnclosureActivity.showError, no loading dialog is removed here.
        showShortToast(error);
    }

    @Override
    public final void showFenceCar(final FenceCar c) {
        // A null car is ignored; any other car is appended to the end of the shared list.
        if (c != null) {
            cars.add(c);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void showCount(int count) {
        listView.setEndMark(count);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_new_add:
                // Uses the startActForResult form without a bundle, so CarSelectActivity gets no
                // fence data from here.
                startActForResult(CarSelectActivity.class, new CarSelectCallback(this));
                break;

        }
    }

}
