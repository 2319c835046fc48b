/*
 * Settings screen that links to the management lists, toggles a stored traffic flag and lets the
 * user pick a parking area. initEvents loads the saved traffic flag and asks the presenter for the
 * parking setting, which comes back through setCarParking and is kept in fields; tapping the
 * parking row sends those values to the location picker. For accounts of type 1, four management
 * rows are hidden.
 */
package brameTra.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.bsManger.view.BsListActivity;
import brameTra.bsManger.view.UnloadingSiteListActivity;
import brameTra.carManger.view.CarListActivity;
import brameTra.expendMange.view.ExpendListActivity;
import brameTra.jobManger.view.JobListActivity;
import brameTra.main.model.Company;
import brameTra.main.presenter.CompanyPresenter;
import brameTra.main.view.CompanyView;
import brameTra.utils.ToggleIconSetter;
import brameTra.view.LocationSelectActivity;

import net.kszhy.ztx.R;

public class SettingActivity extends BaseActivity
        implements View.OnClickListener,CompanyView {

    CompanyPresenter presenter;
    private ImageView trafficIcon;
    private boolean trafficOn;

    private RelativeLayout bsMangerItem;
    private RelativeLayout carMangerItem;
    private RelativeLayout unloadingSiteItem;
    private RelativeLayout jobMangerItem;
    private RelativeLayout expendMangerItem;
    private RelativeLayout carParkingItem;

    /**
     * Zero until setCarParking runs, so a tap on the parking row before the load returns sends
     * zeros to the picker.
     */
    private double parkingLat, parkingLng;
    private int parkingRange;
    private TextView parkingAddressText;

    private int accountType;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        initViews();
        initEvents();
    }

    protected void initViews() {

        bsMangerItem = (RelativeLayout) findViewById(R.id.rl_bs_manger);
        carMangerItem = (RelativeLayout) findViewById(R.id.rl_car_manger);
        unloadingSiteItem = (RelativeLayout) findViewById(R.id.rl_unloading_site_manger);
        jobMangerItem = (RelativeLayout) findViewById(R.id.rl_job_manger);
        expendMangerItem = (RelativeLayout) findViewById(R.id.rl_expend_manger);
        carParkingItem = (RelativeLayout) findViewById(R.id.rl_car_pause);
        trafficIcon = (ImageView) findViewById(R.id.iv_traffic);
        parkingAddressText = (TextView) findViewById(R.id.tv_pause_address);

    }

    protected void initEvents() {

        presenter = new CompanyPresenter(this);

        bsMangerItem.setOnClickListener(this);
        carMangerItem.setOnClickListener(this);
        unloadingSiteItem.setOnClickListener(this);
        jobMangerItem.setOnClickListener(this);
        expendMangerItem.setOnClickListener(this);
        trafficIcon.setOnClickListener(this);
        carParkingItem.setOnClickListener(this);

        // The icon reflects the flag stored under is_open_traffic, so the setting outlasts this
        // screen.
        trafficOn = sp.getBoolean("is_open_traffic");
        ToggleIconSetter.setToggleIcon(trafficIcon, trafficOn);

        presenter.loadParking();


        UserSession.getInstance();
        accountType = UserSession.user.accountType;
        // Only type 1 hides rows; the car management and parking rows stay for every account type.
        // Hidden rows keep their listeners but, being GONE, cannot be tapped.
        if (accountType == 1) {

            bsMangerItem.setVisibility(View.GONE);
            jobMangerItem.setVisibility(View.GONE);
            unloadingSiteItem.setVisibility(View.GONE);
            expendMangerItem.setVisibility(View.GONE);

        }
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_traffic:
                // Writes the opposite of the current value, then reads it back so the field and
                // icon follow what was stored.
                if (trafficOn) {
                    sp.saveBoolean("is_open_traffic", false);
                } else {
                    sp.saveBoolean("is_open_traffic", true);
                }
                trafficOn = sp.getBoolean("is_open_traffic");
                ToggleIconSetter.setToggleIcon(trafficIcon, trafficOn);
                break;

            case R.id.rl_bs_manger:
                startActivity(BsListActivity.class);
                break;

            case R.id.rl_unloading_site_manger:
                startActivity(UnloadingSiteListActivity.class);
                break;

            case R.id.rl_job_manger:
                startActivity(JobListActivity.class);
                break;

            case R.id.rl_car_manger:
                // Started without extras, unlike HomeFragment's car tiles, which each pass a type
                // value.
                startActivity(CarListActivity.class);
                break;

            case R.id.rl_car_pause:
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", parkingLat);
                bundle.putDouble("lng", parkingLng);
                bundle.putBoolean("isBaidu", false);
                bundle.putInt("range", parkingRange);
                // The picker receives the last loaded coordinates and range; its result is handled
                // by SettingLocationCallback.
                startActForResult(LocationSelectActivity.class,
                        bundle, new SettingLocationCallback(this));
                break;

            case R.id.rl_expend_manger:
                startActivity(ExpendListActivity.class);
                break;
        }
    }

    /**
     * Loading and toast requests from the presenter map onto BaseActivity's dialog and toast
     * helpers.
     */
    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void hideLoading() {
        removeLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        showShortToast(message);
    }

    /**
     * Returns null, getCompanyId returns 0 and setCompany ignores its argument, so this screen
     * uses only the parking part of CompanyView.
     */
    @Override
    public Company getCompany() {
        return null;
    }

    @Override
    public int getCompanyId() {
        return 0;
    }

    @Override
    public void setCompany(Company company) {

    }

    /**
     * Called by the presenter after loadParking; stores the values the parking row later sends to
     * the picker.
     */
    @Override
    public void setCarParking(String address, double lat, double lng, int range) {

        parkingAddressText.setText(address);
        parkingLat = lat;
        parkingLng = lng;
        parkingRange = range;
    }
}
