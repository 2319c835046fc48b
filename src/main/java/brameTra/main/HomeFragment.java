/*
 * Home dashboard whose layout, tiles and counters depend on the account type stored in
 * UserSession. onCreateView picks the layout from that type, onActivityCreated creates the
 * presenter and binds only the views that layout holds, and onResume calls refreshData, which asks
 * the presenter to load the dashboard; the result returns through setLive, which fills the
 * counters for the same type. Each tile tap starts another screen, several of them CarListActivity
 * with a different type extra.
 */
package brameTra.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.hxchat.activity.ChatActivity;

import brameTra.anim.LayoutAnimations;
import brameTra.base.UserSession;
import brameTra.carManger.view.CarListActivity;
import brameTra.enclosure.view.EnclosureActivity;
import brameTra.expendMange.view.MonthGasListActivity;
import brameTra.jobManger.view.JobRecordActivity;
import brameTra.main.model.Live;
import brameTra.main.presenter.LivePresenter;
import brameTra.main.view.LiveView;
import brameTra.rptManger.view.ExpendLogListActivity;
import brameTra.rptManger.view.ShipmentQueryListActivity;

import net.kszhy.ztx.R;

/**
 * Serves as the view for LivePresenter; of the LiveView callbacks only setLive does any work here.
 */
public final class HomeFragment extends Fragment implements View.OnClickListener,
        LiveView {

    private LivePresenter presenter;

    private LinearLayout helpButton;

    /**
     * Read from UserSession in onCreateView and re-read in refreshData and onClick; 1 selects the
     * fragment_live_geren layout, any other value fragment_live.
     */
    private int accountType = 1;

    /**
     * Last result from setLive; null until the first load, which keeps the power-off tile
     * inactive.
     */
    private Live liveData;

    /**
     * Bound only when accountType is 1; otherwise these stay null.
     */
    private LinearLayout carManageLayout;
    private LinearLayout carOnlineLayout;
    private LinearLayout carOfflineLayout;
    private LinearLayout attentionLayout;
    private LinearLayout powerOffLayout;
    private LinearLayout disCarLayout;
    private LinearLayout enclosureLayout;

    private TextView carManageText;
    private TextView carOnlineText;
    private TextView carOfflineText;
    private TextView attentionText;
    private TextView enclosureCountText;
    private TextView powerAlterText;
    private TextView disCarText;

    /**
     * Bound only when accountType is 2; otherwise these stay null.
     */
    private LinearLayout carNumsLayout;
    private LinearLayout shipmentLayout;
    private LinearLayout gasLayout;
    private LinearLayout expendLayout;
    private LinearLayout carParkLayout;
    private LinearLayout carLoadingLayout;
    private LinearLayout carUnloadingLayout;
    private LinearLayout monthGasLayout;
    private LinearLayout maintLayout;
    private LinearLayout recordLayout;
    private LinearLayout reportLayout;

    private TextView carNumsText;
    private TextView shipmentText;
    private TextView gasText;
    private TextView expendText;
    private TextView carParkText;
    private TextView carLoadingText;
    private TextView carUnloadingText;
    private TextView monthAvgGasText;
    private TextView maintRemindText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // UserSession.user must be non-null by this point, or reading accountType throws.
        UserSession.getInstance();
        accountType = UserSession.user.accountType;

        if (accountType == 1) {
            // For example, accountType 1 inflates fragment_live_geren, while 2, or any other value
            // such as 0, inflates fragment_live.
            return inflater.inflate(R.layout.fragment_live_geren, container, false);
        }
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The presenter is created here, before onResume, so the first refreshData from onResume
        // finds it set.
        presenter = new LivePresenter(this);

        // The help button and the enclosure tile are looked up for every account type, so both
        // layouts must contain them.
        helpButton = (LinearLayout) getView().findViewById(R.id.live_iv_help);
        enclosureLayout = (LinearLayout) getView().findViewById(R.id.ll_enclosure);
        enclosureCountText = (TextView) getView().findViewById(R.id.ll_enclosure_count);

        // A type other than 1 or 2 binds no tile besides help and enclosure, and setLive then
        // fills nothing either, since its switch has the same two cases.
        switch (accountType) {
            case 1:
                carManageLayout = (LinearLayout) getView().findViewById(R.id.ll_car_manage);
                carOnlineLayout = (LinearLayout) getView().findViewById(R.id.ll_car_online);
                carOfflineLayout = (LinearLayout) getView().findViewById(R.id.ll_car_offline);
                attentionLayout = (LinearLayout) getView().findViewById(R.id.ll_attention);
                powerOffLayout = (LinearLayout) getView().findViewById(R.id.ll_power_off_alter);
                disCarLayout = (LinearLayout) getView().findViewById(R.id.ll_dis_car);
                enclosureLayout = (LinearLayout) getView().findViewById(R.id.ll_enclosure);

                carManageText = (TextView) getView().findViewById(R.id.tv_car_manage);
                carOnlineText = (TextView) getView().findViewById(R.id.tv_car_online);
                carOfflineText = (TextView) getView().findViewById(R.id.tv_car_offline);
                attentionText = (TextView) getView().findViewById(R.id.tv_attention);
                powerAlterText = (TextView) getView().findViewById(R.id.tv_power_alter);
                disCarText = (TextView) getView().findViewById(R.id.tv_dis_car);

                carManageLayout.setOnClickListener(this);
                carOnlineLayout.setOnClickListener(this);
                carOfflineLayout.setOnClickListener(this);
                attentionLayout.setOnClickListener(this);
                powerOffLayout.setOnClickListener(this);
                disCarLayout.setOnClickListener(this);
                break;

            case 2:

                carNumsLayout = (LinearLayout) getView().findViewById(R.id.ll_car_nums);
                shipmentLayout = (LinearLayout) getView().findViewById(R.id.ll_shipment);
                gasLayout = (LinearLayout) getView().findViewById(R.id.ll_gas);
                expendLayout = (LinearLayout) getView().findViewById(R.id.ll_expend);
                carParkLayout = (LinearLayout) getView().findViewById(R.id.ll_car_park);
                carLoadingLayout = (LinearLayout) getView().findViewById(R.id.ll_car_loading);
                carUnloadingLayout = (LinearLayout) getView().findViewById(R.id.ll_car_unloading);
                monthGasLayout = (LinearLayout) getView().findViewById(R.id.ll_month_gas);
                maintLayout = (LinearLayout) getView().findViewById(R.id.ll_maint);
                recordLayout = (LinearLayout) getView().findViewById(R.id.ll_record);
                reportLayout = (LinearLayout) getView().findViewById(R.id.ll_report);

                carNumsText = (TextView) getView().findViewById(R.id.tv_car_nums);
                shipmentText = (TextView) getView().findViewById(R.id.tv_shipment);
                gasText = (TextView) getView().findViewById(R.id.tv_gas);
                expendText = (TextView) getView().findViewById(R.id.tv_expend);
                carParkText = (TextView) getView().findViewById(R.id.tv_car_park);
                carLoadingText = (TextView) getView().findViewById(R.id.tv_car_loading);
                carUnloadingText = (TextView) getView().findViewById(R.id.tv_car_unloading);
                monthAvgGasText = (TextView) getView().findViewById(R.id.tv_month_avg_gas);
                maintRemindText = (TextView) getView().findViewById(R.id.tv_maint_remind);

                carNumsLayout.setOnClickListener(this);
                shipmentLayout.setOnClickListener(this);
                gasLayout.setOnClickListener(this);
                expendLayout.setOnClickListener(this);
                carParkLayout.setOnClickListener(this);
                carLoadingLayout.setOnClickListener(this);
                carUnloadingLayout.setOnClickListener(this);
                monthGasLayout.setOnClickListener(this);
                maintLayout.setOnClickListener(this);
                recordLayout.setOnClickListener(this);
                reportLayout.setOnClickListener(this);
                break;
        }


        // Registered after the switch so it applies to every account type.
        enclosureLayout.setOnClickListener(this);

        helpButton.setOnClickListener(this);
    }

    /**
     * Re-reads the account type before loading, so setLive's switch follows the session's current
     * type, while the bound views still follow the type read when the layout was inflated.
     */
    public void refreshData() {

        UserSession.getInstance();
        accountType = UserSession.user.accountType;

        presenter.loadLive();
    }

    /**
     * Restarts the help button's layout animation each time the fragment is shown or hidden; the
     * null check covers a call before the views are bound.
     */
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        if (helpButton != null) {
            helpButton.setLayoutAnimation(LayoutAnimations.createLayoutAnimation());
        }
    }

    /**
     * Reloads the dashboard every time the fragment resumes.
     */
    public void onResume() {
        super.onResume();

        refreshData();
    }

    /**
     * One handler serves both layouts; ids present in only one layout simply never arrive from the
     * other.
     */
    @Override
    public void onClick(View v) {

        UserSession.getInstance();
        accountType = UserSession.user.accountType;

        Intent intent;
        switch (v.getId()) {
            case R.id.ll_car_nums:

                intent = new Intent();
                // The CarListActivity tiles differ only in their type extra: car count 4, parking
                // 1, loading 2, unloading 3, maintenance 5, and for type 1 accounts manage 6,
                // online 7, offline 8, attention 9.
                intent.putExtra("type", 4);
                intent.setClass(getContext(), CarListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shipment:

                intent = new Intent();
                intent.setClass(getContext(), ShipmentQueryListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_gas:

                intent = new Intent();
                // Same list screen as ll_expend, switched by the is_gas extra.
                intent.putExtra("is_gas", true);
                intent.setClass(getContext(), ExpendLogListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_expend:

                intent = new Intent();
                intent.setClass(getContext(), ExpendLogListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_car_unloading:

                intent = new Intent();
                intent.putExtra("type", 3);
                intent.setClass(getContext(), CarListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_car_loading:

                intent = new Intent();
                intent.putExtra("type", 2);
                intent.setClass(getContext(), CarListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_car_park:

                intent = new Intent();
                intent.putExtra("type", 1);
                intent.setClass(getContext(), CarListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_month_gas:

                intent = new Intent();
                intent.setClass(getContext(), MonthGasListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_maint:

                intent = new Intent();
                intent.putExtra("type", 5);
                intent.setClass(getContext(), CarListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_record:

                intent = new Intent();
                intent.setClass(getContext(), JobRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_enclosure:

                intent = new Intent();
                intent.setClass(getContext(), EnclosureActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_report:

                intent = new Intent();
                intent.setClass(getContext(), ReportingActivity.class);
                startActivity(intent);
                break;
            case R.id.live_iv_help:

                Intent helpIntent = new Intent(getActivity(), HelpActivity.class);
                startActivity(helpIntent);
                break;

            case R.id.ll_car_manage:

                intent = new Intent();
                intent.putExtra("type", 6);
                intent.setClass(getContext(), CarListActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_car_online:

                intent = new Intent();
                intent.putExtra("type", 7);
                intent.setClass(getContext(), CarListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_car_offline:

                intent = new Intent();
                intent.putExtra("type", 8);
                intent.setClass(getContext(), CarListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_attention:

                intent = new Intent();
                intent.putExtra("type", 9);
                intent.setClass(getContext(), CarListActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_dis_car:
                // Opens the video screen with no extras; the matching counter is always set to 0
                // in setLive.
                startActivity(new Intent(getContext(), brameTra.carManger.cmsv.VideoViewActivity.class));
                break;

            case R.id.ll_power_off_alter:

                // Opens the chat only after a load has stored liveData and only when today's
                // power-off count is not 0; otherwise the tap does nothing.
                if (liveData != null && liveData.todayPowerOffMsgQty != 0) {

                    Intent chatIntent = new Intent(getContext(), ChatActivity.class);
                    // The chat target id is fixed, not taken from liveData.
                    chatIntent.putExtra("userId", "10001");
                    startActivity(chatIntent);
                }
                break;
        }
    }

    /**
     * Requires the host to be MainActivity, since both checks cast to it. The conflict flag takes
     * precedence, so at most one of the two keys is written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (((MainActivity) getActivity()).isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (((MainActivity) getActivity()).isAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }
    }

    /**
     * showMessage, clear and showError do nothing, so a failed load leaves the previous counters
     * on screen.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Fills the counters for the current account type from the loaded data and records it for the
     * power-off tile; a null result is ignored and keeps the previous data.
     */
    @Override
    public void setLive(Live live) {

        if (live != null) {
            try {
                // Stored before the views are touched, so the power-off tile sees the new count
                // even if filling a view fails.
                liveData = live;
                // If accountType changed after the layout was inflated, this switch reaches views
                // that were never bound; the catch below then discards the failure and the rest of
                // the block, including the jobDate copy, is skipped.
                switch (accountType) {
                    case 1:

                        // Prefixing with an empty string turns each value into its text, e.g. 12
                        // becomes "12".
                        carManageText.setText("" + live.deviceTotal);
                        carOnlineText.setText("" + live.deviceOnline);
                        carOfflineText.setText("" + live.deviceOffline);
                        attentionText.setText("" + live.attentionQty);
                        // This counter is not taken from the data and always shows 0.
                        disCarText.setText("0");
                        powerAlterText.setText("" + live.todayPowerOffMsgQty);
                        enclosureCountText.setText("" + live.fenceQty);
                        break;

                    case 2:

                        carNumsText.setText("" + live.todayCarNums);
                        shipmentText.setText("" + live.todayShipment);
                        gasText.setText("" + live.todayGas);
                        expendText.setText("" + live.todayExpend);
                        carParkText.setText("" + live.carPark);
                        carLoadingText.setText("" + live.carLoading);
                        carUnloadingText.setText("" + live.carUnloading);
                        monthAvgGasText.setText("" + live.monthGasAvg);
                        maintRemindText.setText("" + live.maintRemind);
                        // The enclosure count is filled for both types, matching the enclosure
                        // tile bound for every type.
                        enclosureCountText.setText("" + live.fenceQty);
                        break;

                }
                // An empty or missing jobDate keeps the previous UserSession.today.
                if (null != live.jobDate && !live.jobDate.equals("")) {
                    UserSession.today = live.jobDate;
                }

            } catch (Exception e) {
            }
        }
    }

}
