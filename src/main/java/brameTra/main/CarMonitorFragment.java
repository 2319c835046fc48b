/*
 * Shows tracked cars and job sites as markers on a Baidu map, together with a car list, a search
 * box and a popup for one chosen car. onActivityCreated binds the views, restores the traffic
 * setting, starts location updates and creates a TrackPresenter that receives this fragment as its
 * CarTrackView. Results arrive through setJobLocations, showJobLocations, showTrackCount and
 * showLoading, and showLoading clears and redraws every marker. Each marker title encodes a type
 * and a list index, which MarkerClickListener decodes to set selectedCar and open the popup. The
 * package-private fields are shared state: the listener classes in this package read selectedCar,
 * context, map, currentLocation and the popup views directly.
 */
package brameTra.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.BaiduLbs;
import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseApp;
import brameTra.base.UserSession;
import brameTra.carManger.marker.MarkerBitmaps;
import brameTra.carManger.model.CarTrack;
import brameTra.carManger.model.JobLocation;
import brameTra.carManger.presenter.TrackPresenter;
import brameTra.carManger.view.CarTrackActivity;
import brameTra.carManger.view.CarTrackLogActivity;
import brameTra.carManger.view.CarTrackView;
import brameTra.enums.ALVActionType;
import brameTra.route.DistanceQuery;
import brameTra.rptManger.adapter.CarTrackAdapter;
import brameTra.utils.PrefsManager;
import brameTra.widget.AutoListView;
import net.kszhy.ztx.R;

public final class CarMonitorFragment extends Fragment implements View.OnClickListener, CarTrackView {
    private MapView mapView = null;
    Context context = null;
    /**
     * Camera update that fits all cars into the map view; it is built only on the first
     * showLoading.
     */
    private MapStatusUpdate boundsUpdate = null;
    Marker marker = null;
    /**
     * Set true when a car marker is tapped; while it is true, every updatePopupInfo call recentres
     * the map on selectedCar.
     */
    boolean followSelected = false;
    /**
     * Only the first showLoading fits the camera to all cars, so later redraws keep the user's
     * view.
     */
    private boolean firstLoad = true;
    /**
     * When true, car markers show carAlias instead of carNum, falling back to carNum for a null or
     * empty alias.
     */
    private boolean aliasMode = false;
    /**
     * Holds whichever popup MarkerClickListener opened last, either the car popup or the job-site
     * popup; each new popup replaces the reference.
     */
    PopupWindow popupWindow = null;
    private TextView searchCarView;
    TextView titleView;
    private TextView carAliasView;
    private Button selectCarButton;
    TextView selectSpeedView;
    TextView selectMilView;
    TextView selectMonthMilView;
    TextView selectMonthGasView;

    private RelativeLayout aliasLayout;
    private RelativeLayout trackLogLayout;

    /**
     * Start point of the route query in RouteClickListener; it is not assigned anywhere in this
     * class.
     */
    LatLng currentLocation;

    /**
     * The car shown in the popup and the summary row; showLoading swaps in the freshly polled
     * object with the same id, so the displayed values stay current.
     */
    CarTrack selectedCar;

    private RelativeLayout speedLayout;
    private RelativeLayout milLayout;
    private RelativeLayout monthMilLayout;
    private RelativeLayout monthGasLayout;
    private RelativeLayout reportSummaryLayout;

    private AutoListView carList;
    private TextView totalQtyView;
    private ImageView trafficButton;

    private PrefsManager prefs;
    private EditText carNumEdit;

    /**
     * Source of the car markers; each car marker's title stores its index in this list, so
     * MarkerClickListener's lookup relies on the list not changing between a redraw and a tap.
     */
    List<CarTrack> carTracks;
    /**
     * The list handed to the adapter; setJobLocations refills it in place rather than replacing
     * it.
     */
    List<CarTrack> shownTracks;
    private TrackPresenter presenter;
    CarTrackAdapter carAdapter;
    LinearLayout trackQueryButton;
    LinearLayout stopQueryButton;

    ImageView closeView;
    private boolean trafficOn;

    TextView carNumView;
    TextView timeView;
    TextView addressView;
    LinearLayout callButton;
    LinearLayout instructionButton;
    TextView upsView;
    TextView speedView;
    TextView fromBsNameView;
    Button voiceButton;

    TextView accStatusView;
    RelativeLayout todayShipmentLayout;
    LinearLayout naviButton;

    TextView batteryView;
    LinearLayout carInfoLayout;

    private BaiduLbs lbs;

    /**
     * Job sites drawn as markers; job-site marker titles store indices into this list in the same
     * way.
     */
    List<JobLocation> jobLocations;

    BaiduMap map;
    TextView connTimeView;
    TextView gpsNumView;
    TextView gsmView;

    DistanceQuery routeSearcher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all view lookups wait for onActivityCreated, when getView()
        // returns this layout.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // presenter is null when onActivityCreated returned early on a conflict restore, and in
        // that case lbs and mapView were never set either, so all three are skipped together.
        if (presenter != null) {
            presenter.stopPolling();
            lbs.stopLBS();
            mapView.onDestroy();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A state restored with isConflict set skips all setup, leaving the presenter and every
        // view field null.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            return;
        }
        super.onCreate(savedInstanceState);

        mapView = (MapView) (getView().findViewById(R.id.bmapView));

        searchCarView = (TextView) getView().findViewById(R.id.tv_search_car);
        map = mapView.getMap();
        // Overlooking and rotate gestures are turned off, so the map stays flat and unrotated.
        map.getUiSettings().setOverlookingGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);

        carList = (AutoListView) getView().findViewById(R.id.list);

        titleView = (TextView) getView().findViewById(R.id.tv_title);
        selectCarButton = (Button) getView().findViewById(R.id.btn_select_car);

        totalQtyView = (TextView) getView().findViewById(R.id.tv_total_qty);
        trafficButton = (ImageView) getView().findViewById(R.id.iv_traffic);

        selectSpeedView = (TextView) getView().findViewById(R.id.tv_select_car_speed);
        selectMilView = (TextView) getView().findViewById(R.id.tv_select_car_mil);
        selectMonthMilView = (TextView) getView().findViewById(R.id.tv_select_month_mil);
        selectMonthGasView = (TextView) getView().findViewById(R.id.tv_select_month_gas);

        speedLayout = (RelativeLayout) getView().findViewById(R.id.rl_speed);
        milLayout = (RelativeLayout) getView().findViewById(R.id.rl_mil);
        monthMilLayout = (RelativeLayout) getView().findViewById(R.id.rl_month_mil);
        monthGasLayout = (RelativeLayout) getView().findViewById(R.id.rl_month_gas);
        aliasLayout = (RelativeLayout) getView().findViewById(R.id.rl_alias);
        trackLogLayout = (RelativeLayout) getView().findViewById(R.id.rl_track_log);

        carAliasView = (TextView) getView().findViewById(R.id.tv_car_alias);
        reportSummaryLayout = (RelativeLayout) getView().findViewById(R.id.rl_report_summary);

        carNumEdit = (EditText) getView().findViewById(R.id.et_car_num);
        carInfoLayout = (LinearLayout) getView().findViewById(R.id.ll_car_info);

        context = this.getContext();
        presenter = new TrackPresenter(this);
        shownTracks = new ArrayList<>();
        routeSearcher = new DistanceQuery();

        selectCarButton.setOnClickListener(this);
        lbs = new BaiduLbs();
        prefs = PrefsManager.getInstance();
        // Keeps the screen on for as long as the host activity's window carries this flag.
        this.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        trafficButton.setOnClickListener(this);

        // Restores the traffic-layer choice that the traffic button saves under the same key.
        trafficOn = prefs.getBoolean("is_open_traffic");
        map.setTrafficEnabled(trafficOn);

        if (trafficOn) {
            trafficButton.setImageResource(R.drawable.roadcondition_on);
        } else {
            trafficButton.setImageResource(R.drawable.roadcondition_off);
        }

        lbs.startLBS(new LocationCallback(CarMonitorFragment.this));

        aliasLayout.setOnClickListener(CarMonitorFragment.this);
        trackLogLayout.setOnClickListener(CarMonitorFragment.this);
        searchCarView.setOnClickListener(CarMonitorFragment.this);

        // Marker taps are decoded from the title that showLoading writes on each marker.
        map.setOnMarkerClickListener(new MarkerClickListener(CarMonitorFragment.this));

        // Text changes in the car-number box go to SearchWatcher; while the box holds text,
        // setJobLocations ignores polled lists.
        carNumEdit.addTextChangedListener(new SearchWatcher(CarMonitorFragment.this));

        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(carNumEdit, InputMethodManager.SHOW_IMPLICIT);

        map.setOnMapTouchListener(new MapTouchListener(CarMonitorFragment.this));

        carTracks = new ArrayList<>();
        carAdapter = new CarTrackAdapter(context, carTracks, shownTracks);

        carList.setAdapter(carAdapter);

        // Polling starts only after carTracks, shownTracks and the adapter exist, because the view
        // callbacks read them.
        presenter.startPolling(ALVActionType.onRefresh);

        carList.setOnItemClickListener(new ItemClickListener(CarMonitorFragment.this));
        carList.setOnItemLongClickListener(new ItemLongClickListener(CarMonitorFragment.this));

        UserSession.getInstance();

        // Accounts of type 1 do not get the report summary row.
        if (UserSession.user.accountType == 1) {
            reportSummaryLayout.setVisibility(View.GONE);
        }
    }

    /** Opens the car popup for selectedCar (the code lives in MarkerClickListener). */
    final void showPopup(View anchor) {
        // selectedCar must be set before this call, because the popup is filled from it.
        new MarkerClickListener(this).showPopup(anchor);
    }

    void showToast(String text) {
        // The toast uses the host activity, so the fragment must be attached when this runs.
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    final void updatePopupInfo() {
        // Every exception here is caught and ignored. A car with a null carLbsLog therefore leaves
        // every view unchanged instead of throwing, while a failure partway through leaves the
        // views partly updated.
        try {
            if (selectedCar != null) {
                double lat = selectedCar.carLbsLog.lat;
                double lng = selectedCar.carLbsLog.lng;

                LatLng latLng = new LatLng(lat, lng);
                // Only true after a car marker tap, so otherwise a refresh does not move the
                // camera.
                if (followSelected) {
                    map.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                }

                selectSpeedView.setText(selectedCar.carLbsLog.speed + "");
                selectMilView.setText(selectedCar.carLbsLog.mil + "");
                selectMonthMilView.setText(selectedCar.carLbsLog.monthMil + "");
                selectMonthGasView.setText(selectedCar.monthGas + "");

                // MarkerClickListener.showPopup assigns the popup views; until a car popup has
                // been built, carNumView is null and only the summary row above is updated.
                if (popupWindow != null && carNumView != null) {
                    carNumView.setText(selectedCar.carNum);
                    timeView.setText(selectedCar.carLbsLog.gpsTime);
                    connTimeView.setText(selectedCar.carLbsLog.connTime);
                    addressView.setText(selectedCar.carLbsLog.address);
                    speedView.setText(selectedCar.carLbsLog.speed + " km/h");
                    fromBsNameView.setText(selectedCar.fromBsName);

                    // An ups of 1 shows in green, while 0 and 6 show in red with different
                    // messages; any other code leaves the previous text and colour in place.
                    if (selectedCar.carLbsLog.ups == 1) {
                        upsView.setText("电源正常");
                        upsView.setTextColor(Color.GREEN);
                    } else if (selectedCar.carLbsLog.ups == 0) {
                        upsView.setText("电源切断!");
                        upsView.setTextColor(Color.RED);
                    } else if (selectedCar.carLbsLog.ups == 6) {
                        upsView.setText("电源切断,低电！");
                        upsView.setTextColor(Color.RED);
                    }

                    if (selectedCar.carLbsLog.accStatus == 1) {
                        accStatusView.setTextColor(Color.GREEN);
                    } else {
                        accStatusView.setTextColor(Color.RED);
                    }

                    // Any accStatus other than 1 counts as ignition off, which matches the red
                    // colour set above.
                    String accText = selectedCar.carLbsLog.accStatus == 1 ? "ACC点火" : "ACC熄火";
                    accStatusView.setText(accText);
                    batteryView.setText(selectedCar.carLbsLog.battery + "%");
                    gpsNumView.setText(selectedCar.carLbsLog.gpsNum + "");
                    gsmView.setText(selectedCar.carLbsLog.gsm + "");
                    // The reverse-geocode result is handed to TextSetCallback, apart from the
                    // address already set from carLbsLog.
                    BaiduGeoCode.reverseGeoCode(latLng, new TextSetCallback(CarMonitorFragment.this));
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_car:
                Intent intent = new Intent();
                intent.setClass(context, CarTrackActivity.class);
                startActivity(intent);
                break;

            // Flips the traffic layer and saves the choice, so the next onActivityCreated restores
            // it.
            case R.id.iv_traffic:
                if (trafficOn) {
                    trafficOn = false;
                    map.setTrafficEnabled(trafficOn);
                    trafficButton.setImageResource(R.drawable.roadcondition_off);
                } else {
                    trafficOn = true;
                    map.setTrafficEnabled(trafficOn);
                    trafficButton.setImageResource(R.drawable.roadcondition_on);
                }

                prefs.saveBoolean("is_open_traffic", trafficOn);
                break;

            case R.id.rl_alias:
                // Only the adapter is notified here; car markers pick up the new mode at the next
                // showLoading redraw.
                aliasMode = !aliasMode;

                if (aliasMode) {
                    carAliasView.setText("车牌");
                } else {
                    carAliasView.setText("编号");
                }

                carAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_search_car:
                // SearchActivity is started through BaseApp with a TrackLoadCallback that receives
                // its result.
                BaseApp.startActivityWithCallback(SearchActivity.class, this.getContext(), new TrackLoadCallback(CarMonitorFragment.this));
                break;

            case R.id.rl_track_log:
                // Nothing opens until a car is chosen by a marker or in the list.
                if (selectedCar == null) {
                    break;
                }
                Intent intent1 = new Intent();
                // The extras use the keys carNum, orientation and car_id, and the receiving
                // activity must use these exact names.
                intent1.putExtra("carNum", selectedCar.carNum);
                // Passes the current Configuration orientation constant.
                intent1.putExtra("orientation", context.getResources().getConfiguration().orientation);
                intent1.putExtra("car_id", selectedCar.id);
                intent1.setClass(context, CarTrackLogActivity.class);
                startActivity(intent1);
                break;
        }
    }


    public final void refreshCars() {
        // Makes the same call as the first load in onActivityCreated.
        presenter.startPolling(ALVActionType.onRefresh);
    }

    @Override
    public final List<CarTrack> getJobLocations() {
        // Returns the car list held in carTracks, not JobLocation items.
        return carTracks;
    }

    @Override
    public final void setJobLocations(List<CarTrack> jobLocations) {
        // While the search box has text, a polled list is dropped so the search result on screen
        // is not overwritten; a null or empty box accepts the list.
        if (carNumEdit.getText() == null || carNumEdit.getText().toString().equals("")) {
            // carTracks takes the new list object, while shownTracks is cleared and refilled so it
            // remains the same object that was given to the adapter.
            this.carTracks = jobLocations;
            shownTracks.clear();
            shownTracks.addAll(jobLocations);
        }
    }

    @Override
    public final void showLoading() {
        // Redraws the map: it clears every overlay, adds one marker per job site and then one per
        // car, and finally notifies the adapter.
        List<CarTrack> trackMarkers = carTracks;
        int trackCount = trackMarkers.size();

        map.clear();

        if (firstLoad) {
            // Any exception while fitting is swallowed, and firstLoad still becomes false below,
            // so the fit is tried only once. For example, three cars give bounds covering all
            // three, fitted to the map view's current width and height in pixels.
            try {
                LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
                for (CarTrack trackMarker : carTracks) {
                    boundBuilder = boundBuilder.include(new LatLng(trackMarker.carLbsLog.lat, trackMarker.carLbsLog.lng));
                }

                boundsUpdate = MapStatusUpdateFactory.newLatLngBounds(boundBuilder.build(), mapView.getWidth(), mapView.getHeight());
                map.animateMapStatus(boundsUpdate);
            } catch (Exception ex) {
            }
        }

        firstLoad = false;

        // jobLocations is read without a null check, so showJobLocations must have stored a list
        // before this runs.
        int locationCount = jobLocations.size();

        for (int i = 0; i < locationCount; i++) {
            JobLocation location = jobLocations.get(i);

            LatLng latLng = new LatLng(location.lat, location.lng);

            BitmapDescriptor bitmapDescriptor;

            // Type 1 draws the start icon; every other type draws the end icon.
            if (location.type == 1) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_work_start);
            } else {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_work_end);
            }

            MarkerOptions options = new MarkerOptions().icon(bitmapDescriptor).position(latLng);

            // The marker title carries the marker type and the list position
            options.title(MarkerBitmaps.toMarkJson(2, i, location.type));
            map.addOverlay(options);

        }


        // The car at index i gets title type 1 and position i, which matches
        // carTracks.get(position) in MarkerClickListener.
        for (int i = 0; i < trackCount; i++) {
            CarTrack trackMarker = trackMarkers.get(i);
            LatLng latLng = new LatLng(trackMarker.carLbsLog.lat, trackMarker.carLbsLog.lng);
            String carPlate = trackMarker.carNum;
            String alias = trackMarker.carAlias;
            // The alias is used only in alias mode and only when it is non-empty; for example, a
            // null alias in alias mode keeps carNum.
            if (aliasMode && alias != null && !alias.equals("")) {
                carPlate = trackMarker.carAlias;
            }

            // Matching by id rather than by object lets the selection survive a poll that returns
            // new CarTrack objects, and updatePopupInfo then shows the new values.
            if (selectedCar != null && trackMarker.id == selectedCar.id) {
                selectedCar = trackMarker;
                updatePopupInfo();
            }

            // Each car gets a fresh marker layout, because each marker carries its own label and
            // icons.
            View view = LayoutInflater.from(this.context).inflate(R.layout.marker_car_info, null);

            ImageView upsView = (ImageView) view.findViewById(R.id.iv_ups);
            TextView carPlateView = (TextView) view.findViewById(R.id.tv_car_num);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_car);

            if (trackMarker.fromBsName != null && !trackMarker.fromBsName.equals("")) {
                // A non-empty fromBsName appends one suffix character to the label; for example,
                // A12 becomes A12载.
                carPlate = carPlate + "载";
            }

            carPlateView.setText(carPlate);

            // The power warning icon shows for every ups code except 1.
            if (trackMarker.carLbsLog.ups == 1) {
                upsView.setVisibility(View.GONE);
            } else {
                upsView.setVisibility(View.VISIBLE);
            }

            // The car icon is drawn from the heading dir and the speed.
            Bitmap bitmap = MarkerBitmaps.createMarkerBitmap(this.getContext(), trackMarker.carLbsLog.dir, trackMarker.carLbsLog.speed);

            imageView.setImageBitmap(bitmap);


            // fromView turns the filled-in layout into the marker's icon.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);

            MarkerOptions options = new MarkerOptions().icon(bitmapDescriptor).position(latLng);

            options.title(MarkerBitmaps.toMarkJson(1, i, ""));
            map.addOverlay(options);
        }

        carAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showTrackCount(int count) {
        totalQtyView.setText(String.valueOf(count));
    }

    @Override
    public final void showJobLocations(List<JobLocation> locations) {
        // Only stores the list; its markers appear at the next showLoading.
        jobLocations = locations;
    }

    @Override
    public final void updateStatus(boolean success, int code) {

    }

    @Override
    public final void hideLoading() {

    }
}
