/*
 * Lists shipment summaries filtered by station, unloading site, car and date range, and shows
 * their quantity and price totals. Each filter field opens a picker screen or a date dialog. The
 * matching callback stores the choice here and triggers a list refresh. The refresh listener
 * resets page to 1 and asks the presenter to refresh. The activity answers through the
 * ShipmentQueryView getters and takes results through showLoading, updateStatus, hideLoading and
 * the two total setters. Tapping a row opens the job log details for that row's car and unloading
 * site.
 */
package brameTra.rptManger.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.bsManger.view.BsSelectActivity;
import brameTra.bsManger.view.UnloadingSiteSelectActivity;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.enums.ALVRefreshMode;
import brameTra.rptManger.adapter.ShipmentQueryAdapter;
import brameTra.rptManger.model.ShipmentQuery;
import brameTra.rptManger.presenter.ShipmentQueryPresenter;
import brameTra.utils.DatePickerHelper;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class ShipmentQueryListActivity extends BaseActivity implements View.OnClickListener, ShipmentQueryView{
    private Context context;
    List<ShipmentQuery> shipments;
    AutoListView listView;
    private ShipmentQueryAdapter adapter;
    private TextView totalPriceView;
    private TextView totalQtyView;
    TextView bsFromView;
    TextView unloadingView;
    TextView carNumView ;

    TextView dateFromView;
    TextView dateToView;
    ShipmentQueryPresenter presenter;
    /**
     * Starts at 1. hideLoading advances it, and the refresh listener puts it back to 1 before each
     * refresh.
     */
    int page = 1;
    /**
     * Station filter, 0 until BsSelectCallback stores a picked station's id.
     */
    int bsId = 0;
    /**
     * Unloading site filter, 0 until UnloadingSiteSelectCallback stores a picked site's id.
     */
    int unloadingSiteId = 0;
    /**
     * Car filter, 0 until ShipmentCarSelectCallback stores a picked car's id.
     */
    int carId = 0;

    /**
     * Last text built by either date callback. The filters themselves are read from the two date
     * fields.
     */
    String selectedDate="";

    private DatePickerHelper dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_query_list);

        // Must run before initEvents, which uses the views found here.
        initViews();

        initEvents();

    }
    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        shipments = new ArrayList<>();
        presenter = new ShipmentQueryPresenter(this);

        this.listView = (AutoListView) findViewById(R.id.list);
        this.totalPriceView = (TextView) this.findViewById(R.id.tv_total_price);
        this.totalQtyView = (TextView) this.findViewById(R.id.tv_total_qty);

        this.bsFromView = this.findViewById(R.id.tv_bs_from);
        this.unloadingView = this.findViewById(R.id.tv_unloading);
        this.carNumView = (TextView) this.findViewById(R.id.tv_car_num);
        this.dateFromView = (TextView) this.findViewById(R.id.tv_date_from);
        this.dateToView = (TextView) this.findViewById(R.id.tv_date_to);
    }

    @Override
    protected void initEvents() {
        this.context = this;
        dialogHelper = new DatePickerHelper(context);

        // Both fields start at the session's today value, so the first load uses the same start
        // and end date.
        dateFromView.setText(UserSession.today);
        dateToView.setText(UserSession.today);

        adapter = new ShipmentQueryAdapter(this, shipments);
        listView.setRefreshMode(ALVRefreshMode.HEAD);

        listView.setOnRefreshListener(new ShipmentQueryRefreshListener(this));
        listView.setOnItemClickListener(new ShipmentQueryItemClickListener(this));



        // The adapter is attached before the first triggerRefresh here, while the report fragments
        // trigger first and attach afterwards.
        listView.setAdapter(adapter);
        listView.triggerRefresh();

        bsFromView.setOnClickListener(this);
        unloadingView.setOnClickListener(this);
        carNumView.setOnClickListener(this);
        dateFromView.setOnClickListener(this);
        dateToView.setOnClickListener(this);

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Each return to this screen, including after a picker screen closes, triggers another
        // refresh. On first start this follows the one already triggered in initEvents.
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_bs_from:
                // The picker screen's choice comes back through the callback, which updates the
                // matching filter and refreshes.
                startActForResult(BsSelectActivity.class, new BsSelectCallback(this));
                break;
            case R.id.tv_unloading:
                startActForResult(UnloadingSiteSelectActivity.class, new UnloadingSiteSelectCallback(this));
                break;
            case R.id.tv_car_num:
                startActForResult(CarSelectActivity.class, new ShipmentCarSelectCallback(this));
                break;
            case R.id.tv_date_from:
                // The dialog opens at the field's current text, and the callback writes the new
                // date back into that field.
                dialogHelper.show("请选择日期",dateFromView.getText().toString(),new ShipmentFromDateCallback(this));
                break;
            case R.id.tv_date_to:
                dialogHelper.show("请选择日期",dateToView.getText().toString(),new ShipmentToDateCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public final List<ShipmentQuery> getJobLocations() {
        return this.shipments;
    }

    @Override
    public final void showLoading() {
        // Only redraws the rows from the adapter's data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean success, int endMark) {
        this.listView.loadComplete(success);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        // Only moves the page forward, so the next refresh asks for the following page. For
        // example, page goes from 1 to 2.
        this.page++;
    }

    @Override
    public final void setJobLocations(List<ShipmentQuery> shipments) {
        this.shipments = shipments;
    }

    @Override
    public final String getDateFrom() {
        // The filter is the shown text, so getDateFrom returns either the session's today value or
        // the unpadded text written by a date callback. getDateTo works the same way.
        return this.dateFromView.getText().toString();
    }

    @Override
    public final String getDateTo() {
        return this.dateToView.getText().toString();
    }

    @Override
    public final int getBsId() {
        return this.bsId;
    }

    @Override
    public final int getUnloadingSiteId() {
        return this.unloadingSiteId;
    }

    @Override
    public final void showTotalQty(int value) {
        // Shown as a plain integer. The price below uses String.valueOf(double), so for example
        // 12.5 shows as "12.5" and 3 shows as "3.0".
        this.totalQtyView.setText(String.valueOf(value));
    }

    @Override
    public final void showTotalPrice(double totalPrice) {
        this.totalPriceView.setText(String.valueOf(totalPrice));
    }

    @Override
    public final int getCarId() {
        return this.carId;
    }
}
