/*
 * Combined report screen with two pager pages, job logs at index 0 and expenses at index 1, which
 * share one date range and car selection. Both fragments are created with this activity passed in,
 * and each gets the starting dates written into its fields. The StatisticsListener methods take
 * the totals and keep a running profit of price minus expense. Date and car pickers return through
 * callbacks built with this activity, and refreshFragments reloads both pages.
 */
package brameTra.rptManger.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.adapter.FragmentListPagerAdapter;
import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.utils.DatePickerHelper;

import net.kszhy.ztx.R;

public class ReportDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,StatisticsListener {

    ExpendLogFragment expendFragment;
    JobLogFragment jobFragment;
    /**
     * Order matters: jobFragment is added first, so it is page 0, matching tv_job_log, cursorOne
     * and the case 0 branches.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private TextView jobLogTab;
    private TextView expendTab;

    private ImageView cursorOne;
    private ImageView cursorTwo;
    /**
     * Id of the car picked last; 0 until one is picked.
     */
    int carId;

    String selectedDate="";
    private TextView totalPriceView;
    private TextView totalQtyView;
    private TextView gTotalView;
    private TextView totalExpendView;
    TextView dateFromView, dateToView, carNumView;

    private DatePickerHelper dateDialog;

    /**
     * profit is recomputed from the two stored totals, so it is right whichever setter runs last.
     */
    double profit = 0;
    double totalPrice = 0;
    double totalExpend = 0;

    // Reloads both report pages.
    void refreshFragments() {
        jobFragment.reload();
        expendFragment.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        dateFromView = (TextView) findViewById(R.id.tv_date_from);
        dateToView = (TextView) findViewById(R.id.tv_date_to);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        totalQtyView = (TextView) findViewById(R.id.tv_total_qty);
        totalExpendView = (TextView) findViewById(R.id.tv_total_expend);
        gTotalView = (TextView) findViewById(R.id.tv_g_total);
        carNumView = (TextView) findViewById(R.id.tv_car_num);
        jobLogTab = (TextView) findViewById(R.id.tv_job_log);
        expendTab = (TextView) findViewById(R.id.tv_expend);
        cursorOne = (ImageView) findViewById(R.id.iv_cursor1);
        cursorTwo = (ImageView) findViewById(R.id.iv_cursor2);
        viewPager = (ViewPager) findViewById(R.id.vp);
        // A limit of 2 covers both pages, so neither fragment is removed while the other is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initEvents() {
        dateDialog = new DatePickerHelper(context);
        expendFragment = ExpendLogFragment.newInstance(this);
        jobFragment = JobLogFragment.newInstance(this);
        fragments.add(jobFragment);
        fragments.add(expendFragment);
        // Both date views start at today, and the same strings are copied into each fragment's
        // fields before the pager gets its adapter.
        dateFromView.setText(UserSession.today);
        dateToView.setText(UserSession.today);
        jobFragment.dateFrom = dateFromView.getText().toString();
        expendFragment.dateFrom = dateFromView.getText().toString();
        jobFragment.dateTo = dateToView.getText().toString();
        expendFragment.dateTo = dateToView.getText().toString();


        jobLogTab.setOnClickListener(this);
        expendTab.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        carNumView.setOnClickListener(this);
        dateFromView.setOnClickListener(this);
        dateToView.setOnClickListener(this);

        // The adapter takes the list in the order built above; changing that order would swap
        // which tab shows which page.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_car_num:
                startActForResult(CarSelectActivity.class,new ReportCarCallback(this));
                break;
            case R.id.tv_date_from:
                dateDialog.show("请选择日期",dateFromView.getText().toString(),new ReportFromDateCallback(this));
                break;
            case R.id.tv_date_to:
                dateDialog.show("请选择日期",dateToView.getText().toString(),new ReportToDateCallback(this));
                break;

            case R.id.tv_job_log:
                // setCurrentItem fires onPageSelected when the page changes, so the cursor follows
                // taps as well as swipes.
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_expend:
                viewPager.setCurrentItem(1);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are handled, and only the two cursor images change.
        switch (position) {
            case 0:
            	cursorOne.setVisibility(View.VISIBLE);
                cursorTwo.setVisibility(View.INVISIBLE);
                break;
            case 1:
                cursorOne.setVisibility(View.INVISIBLE);
                cursorTwo.setVisibility(View.VISIBLE);
                break;

        }
    }
    @Override
    public final void showTotalQty(int totalQty) {
        // Shows the quantity only; it has no effect on profit.
        totalQtyView.setText(String.valueOf(totalQty));
    }

    @Override
    public final void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
        totalPriceView.setText(String.valueOf(totalPrice));
        // Example: totalPrice 5000 and totalExpend 1200 give 3800.0; before any expense arrives,
        // totalExpend is 0 and profit equals the price.
        profit = this.totalPrice - this.totalExpend;
        // ""+profit gives the same text as String.valueOf(profit).
        gTotalView.setText(""+profit);
    }


    @Override
    public final void setTotalExpend(double totalExpend) {
        this.totalExpend = totalExpend;
        totalExpendView.setText(String.valueOf(totalExpend));
        // Mirrors setTotalPrice, so the profit label is current after either update.
        profit = this.totalPrice - this.totalExpend;
        gTotalView.setText(""+profit);
    }
}
