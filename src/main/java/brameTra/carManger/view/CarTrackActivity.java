/*
 * Shows live vehicle positions on a Baidu map next to a scrollable list, with popups for one car's
 * details and for navigating to a job location. A TrackPresenter is built with this activity as
 * its CarTrackView. Data comes in through the view callbacks: setJobLocations stores the car list,
 * showJobLocations stores the job points, and showLoading clears the map and redraws every marker
 * from those two lists, so both must be set before showLoading runs. selectedTrack is shared
 * between showLoading, updateCarInfo and the popup fields that showCarInfoPopup binds onto the
 * activity. Intent extra "from" set to 1 switches to a single-car view centred on a passed Car.
 */
package brameTra.carManger.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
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

import com.baidu.BaiduLbs;
import com.baidu.Utils;
import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.base.DeviceInfo;
import brameTra.base.UserSession;
import brameTra.carManger.marker.MarkerBitmaps;
import brameTra.carManger.model.Car;
import brameTra.carManger.model.CarTrack;
import brameTra.carManger.model.JobLocation;
import brameTra.carManger.presenter.TrackPresenter;
import brameTra.enums.ALVActionType;
import brameTra.route.DistanceQuery;
import brameTra.rptManger.adapter.CarTrackAdapter;
import brameTra.widget.AutoListView;
import net.kszhy.ztx.R;

/**
 * Implements CarTrackView so the TrackPresenter created in initEvents can receive this activity as
 * its view; the many package-private fields are reached directly by the static popup helpers and
 * the listener classes built with the activity.
 */
public class CarTrackActivity extends BaseActivity implements View.OnClickListener,CarTrackView {

	private RelativeLayout titleBarLayout;
	private ImageView backButton;
	private TextView topTitleText;
	private TextView searchCarText;
	
	/**
	 * Its lifecycle is forwarded from onResume, onPause and onDestroy.
	 */
	private MapView mapView = null; // 地图View
	private TrackPresenter carPresenter;
	DistanceQuery distanceQuery;
	private Button selectCarButton;
	Context activityContext = null;
	private MapStatusUpdate mapStatusUpdate = null;
	Marker marker = null;
	LatLng lastLatLng;
	private ImageView trafficButton;
	BaiduMap baiduMap;
	/**
	 * Saved in sp under "is_open_traffic", restored in initEvents and flipped by the traffic
	 * button in onClick.
	 */
	private boolean trafficEnabled;
	private AutoListView trackListView;
	CarTrackAdapter trackAdapter;
	/**
	 * Latest car list from setJobLocations; showLoading draws one marker per entry, and each
	 * marker title carries that entry's index.
	 */
	List<CarTrack> trackList;
	/**
	 * Stays null until showJobLocations runs, and showLoading calls size() on it, so that callback
	 * has to come first.
	 */
	List<JobLocation> jobLocations;
	private TextView totalQtyText;
	/**
	 * Car whose details fill the summary and popup; showLoading swaps in the fresh object with the
	 * same id on each redraw.
	 */
	CarTrack selectedTrack;
	private BaiduLbs baiduLbs;
	TextView speedValueText;
	TextView milValueText;
	TextView monthMilValueText;
	TextView monthGasValueText;
	private TextView aliasText;
	private RelativeLayout aliasLayout;
	private RelativeLayout summaryLayout;
	private EditText carNumInput;
	RelativeLayout speedLayout;
	RelativeLayout milLayout;
	RelativeLayout monthMilLayout;
	RelativeLayout monthGasLayout;
	/**
	 * Handed to the adapter once. setJobLocations clears and refills this same instance, so the
	 * adapter's reference stays current.
	 */
	List<CarTrack> displayTrackList;
	/**
	 * When true, every updateCarInfo call re-centres the map on the selected car; set by
	 * enableFollowCar and by single-car mode.
	 */
	boolean followCar = false;
	private RelativeLayout leftLayout;
	/**
	 * Read from intent extra "from", default 0; the value 1 turns on single-car mode and disables
	 * the first-time bounds fit.
	 */
	private int fromType;
	/**
	 * Makes showLoading fit the map to all cars only on its first run in normal mode, so later
	 * refreshes keep the user's pan and zoom.
	 */
	private boolean firstFit = true;
	/**
	 * When true, markers show carAlias instead of carNum, falling back to carNum when the alias is
	 * null or empty.
	 */
	private boolean aliasMode = false;
 
	private String pageTitle = "";
	TextView titleText;
	/**
	 * Shared by both popups; each show call assigns a new window to it.
	 */
	PopupWindow popupWindow = null;
	TextView carNumText;
	TextView timeText;
	TextView connTimeText;
	TextView addressText;
	ImageView closeButton;
	TextView fromBsNameText;
	TextView speedText;
	LinearLayout trackQueryButton;
	TextView upsText;
	Button voiceButton;
	LinearLayout callButton;
	LinearLayout commandButton;
	LinearLayout stopQueryButton;
	RelativeLayout todayShipmentLayout;
	LinearLayout naviButtonLayout;
	TextView accStatusText;
	TextView batteryText;
	TextView gpsNumText;
	TextView gsmText;

	// 车辆信息弹窗
	static void showCarInfoPopup(CarTrackActivity activity, View parent) {
		View popupView = LayoutInflater.from(activity.activityContext).inflate(
				R.layout.pop_car_info, null);
		activity.closeButton = (ImageView) popupView.findViewById(R.id.iv_close);
		activity.carNumText = (TextView) popupView.findViewById(R.id.tv_car_num);
		activity.timeText = (TextView) popupView.findViewById(R.id.tv_time);
		activity.connTimeText = (TextView) popupView.findViewById(R.id.tv_conn_time);
		activity.addressText = (TextView) popupView.findViewById(R.id.tv_address);
		activity.speedText = (TextView) popupView.findViewById(R.id.tv_speed);
		activity.trackQueryButton = (LinearLayout) popupView.findViewById(R.id.btn_track_query);
		activity.stopQueryButton = (LinearLayout) popupView.findViewById(R.id.btn_stop_query);
		activity.callButton = (LinearLayout) popupView.findViewById(R.id.btn_call);
		activity.commandButton = (LinearLayout) popupView.findViewById(R.id.btn_zhiling);
		activity.upsText = (TextView) popupView.findViewById(R.id.tv_ups);
		activity.voiceButton = (Button) popupView.findViewById(R.id.btn_voice);
		activity.fromBsNameText = (TextView) popupView.findViewById(R.id.tv_from_bs_name);
		activity.accStatusText = (TextView) popupView.findViewById(R.id.tv_acc_status);
		activity.todayShipmentLayout = (RelativeLayout) popupView.findViewById(R.id.rl_today_shipment);
		activity.naviButtonLayout = (LinearLayout) popupView.findViewById(R.id.btn_nva);
		activity.batteryText = (TextView) popupView.findViewById(R.id.tv_bet);
		activity.gpsNumText = (TextView) popupView.findViewById(R.id.tv_gps_num);
		activity.gsmText = (TextView) popupView.findViewById(R.id.tv_gsm);
		UserSession.getInstance();
		// Account type 1 loses the today's-shipment entry, the same rule updateSummaryVisibility
		// applies to the summary panel.
		if (UserSession.user.accountType == 1) {
			activity.todayShipmentLayout.setVisibility(View.GONE);
		}
		activity.closeButton.setOnClickListener(new CarTrackPopupDismissClickListener(activity));
		activity.naviButtonLayout.setOnClickListener(new CarTrackNavigateCarClickListener(activity));
		activity.trackQueryButton.setOnClickListener(new CarTrackLogClickListener(activity));
		activity.stopQueryButton.setOnClickListener(new CarTrackStopLogClickListener(activity));
		activity.callButton.setOnClickListener(new CarTrackCallClickListener(activity));
		activity.commandButton.setOnClickListener(new CarTrackInstructionClickListener(activity));
		activity.todayShipmentLayout.setOnClickListener(new CarTrackJobLogClickListener(activity));
		activity.addressText.setOnClickListener(new CarTrackDistanceClickListener(activity));
		activity.voiceButton.setOnClickListener(new CarTrackChatClickListener(activity));
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int widthPixels = metrics.widthPixels;
		// Width is the screen width minus 20 px (for example 1080 becomes 1060), with content
		// height; the last argument makes the window focusable.
		activity.popupWindow = new PopupWindow(popupView, widthPixels - 20,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		activity.updateCarInfo();
		activity.popupWindow.setTouchable(true);
		activity.popupWindow.setTouchInterceptor(new CarTrackTouchLogListener(activity));
		activity.popupWindow.setAnimationStyle(R.style.Animation_Popup);
		activity.popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(
				R.drawable.frame_trans));
		// Anchored to the bottom of the screen, raised 30 dp, converted to pixels by DeviceInfo.
		activity.popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, DeviceInfo.dpToPx(30.0F));
	}

	// 导航弹窗
	static void showNaviPopup(CarTrackActivity activity, View parent, JobLocation location) {
		View popupView = LayoutInflater.from(activity.activityContext).inflate(
				R.layout.pop_navi, null);
		LinearLayout goLayout = (LinearLayout) popupView.findViewById(R.id.ll_go);
		TextView nameText = (TextView) popupView.findViewById(R.id.tv_name);
		activity.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		activity.popupWindow.setTouchable(true);
		nameText.setText(location.name);
		goLayout.setOnClickListener(new CarTrackNavigateClickListener(activity, location));
		activity.popupWindow.setTouchInterceptor(new CarTrackNoopTouchListener(activity));
		activity.popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(
				R.drawable.frame_trans));
		// Centred, then shifted 200 px upward.
		activity.popupWindow.showAtLocation(parent, Gravity.CENTER, 0, -200);
	}

	/**
	 * Sets followCar so later updateCarInfo calls re-centre on the selected car; always returns
	 * true.
	 */
	static boolean enableFollowCar(CarTrackActivity activity) {
		activity.followCar = true;
		return true;
	}
	  
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	setContentView(R.layout.fragment_home);
		super.onCreate(savedInstanceState);

		// initViews must run before initEvents, because initEvents uses the views it finds.
		initViews();
		initEvents();
	} 
	
    @Override
	protected void initViews() { 
		mapView = (MapView) this.findViewById(R.id.bmapView);
		leftLayout = (RelativeLayout) this.findViewById(R.id.rl_left);
		baiduMap = mapView.getMap(); 
		trackListView = (AutoListView) this
				.findViewById(R.id.list);
		titleText = (TextView) this.findViewById(R.id.tv_title);
		selectCarButton = (Button) this.findViewById(R.id.btn_select_car);
		totalQtyText = (TextView) this.findViewById(R.id.tv_total_qty);
		trafficButton = (ImageView) this.findViewById(R.id.iv_traffic);
		speedValueText =  (TextView) this
				.findViewById(R.id.tv_select_car_speed);
		milValueText =  (TextView) this.findViewById(R.id.tv_select_car_mil);
		monthMilValueText =  (TextView) this.findViewById(R.id.tv_select_month_mil);
		monthGasValueText = (TextView) this
				.findViewById(R.id.tv_select_month_gas);
		speedLayout =  (RelativeLayout) this.findViewById(R.id.rl_speed);
		milLayout =  (RelativeLayout) this.findViewById(R.id.rl_mil);
		monthMilLayout =  (RelativeLayout) this.findViewById(R.id.rl_month_mil);
		monthGasLayout =  (RelativeLayout) this.findViewById(R.id.rl_month_gas);
		aliasLayout =  (RelativeLayout) this.findViewById(R.id.rl_alias);
		aliasText =  (TextView) this.findViewById(R.id.tv_car_alias);
		summaryLayout = (RelativeLayout) this
				.findViewById(R.id.rl_report_summary);
		carNumInput =  (EditText) this.findViewById(R.id.et_car_num);
		
		titleBarLayout =  (RelativeLayout) this
				.findViewById(R.id.rl_title_bar);
		topTitleText = (TextView) this
				.findViewById(R.id.tv_top_title);
		searchCarText = (TextView) this
				.findViewById(R.id.tv_search_car);
		backButton =  (ImageView) this
				.findViewById(R.id.iv_back);
		
	}
    
    /**
     * Only ever hides the summary, for account type 1; it never shows it again. onResume calls it
     * again as well.
     */
    private void updateSummaryVisibility() {
    	UserSession.getInstance();  
		if (UserSession.user.accountType == 1) {
			summaryLayout.setVisibility(View.GONE);
		}
		
	}
 
    @Override
	protected void initEvents() {  
    	
    	fromType = this.getIntent().getIntExtra("from", 0); 
		 this.pageTitle =  this.getIntent().getStringExtra("title");
		activityContext = this;
		carPresenter = new TrackPresenter(this);
		distanceQuery = new DistanceQuery();
		selectCarButton.setOnClickListener(this);
		baiduLbs = new BaiduLbs();
		displayTrackList = new ArrayList<CarTrack>();
		// Keeps the screen on while this activity is in front.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 是否支持实时路况
		trafficButton.setOnClickListener(this);
		trafficEnabled = sp.getBoolean("is_open_traffic");
		baiduMap.setTrafficEnabled(trafficEnabled);
		if (trafficEnabled) {
			trafficButton.setImageResource(R.drawable.roadcondition_on);
		} else {
			trafficButton.setImageResource(R.drawable.roadcondition_off);
		}

		// 开启百度定位服务
		baiduLbs.startLBS(new CarTrackLocationCallback(this));
		updateSummaryVisibility();  
		searchCarText.setVisibility(View.INVISIBLE);
		backButton.setVisibility(View.VISIBLE);
		aliasLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		baiduMap.setOnMarkerClickListener(new CarTrackMarkerClickListener(this));
		// Typing in the car-number box drives filtering, and while the box holds text,
		// setJobLocations ignores incoming lists.
		carNumInput.addTextChangedListener(new CarTrackSearchTextWatcher(this));
		InputMethodManager m = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		m.showSoftInput(carNumInput, InputMethodManager.SHOW_IMPLICIT);
		trackList = new ArrayList<CarTrack>();
		trackAdapter = new CarTrackAdapter(this, trackList, this.displayTrackList);
		trackListView.setAdapter(trackAdapter); 
		// Starts the presenter's refresh polling; onDestroy stops it.
		carPresenter.startPolling(ALVActionType.onRefresh); 
		trackListView.setOnItemClickListener(new CarTrackItemClickListener(this));
		trackListView.setOnItemLongClickListener(new CarTrackItemLongClickListener(this));
		
		// Single-car mode hides the select button and left panel, shows the title bar with the
		// passed title, then centres on the passed car at zoom 18 with followCar on.
		if (fromType == 1) { 

			 
			selectCarButton.setVisibility(View.GONE);
			titleBarLayout.setVisibility(View.VISIBLE);
			leftLayout.setVisibility(View.GONE); 
			topTitleText.setText(pageTitle);
			// The "Car" extra has to be present here; its lat and lng are read without a null
			// check.
			Car car = (Car)this.getIntent().getSerializableExtra("Car"); 
	    	 
	    	  
	    	 double lat =  car.lat;
	    	 double lng =  car.lng;
	    	 
			LatLng dest = new LatLng(lat,lng);
			//坐标转换
			dest = Utils.gpsConverter(dest);

			baiduMap.setMapStatus(MapStatusUpdateFactory
					.newLatLng(dest));
			followCar = true;
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18f);
			baiduMap.animateMapStatus(u);   
			
			
			
		}   
	}
	
   /**
    * With no selected car it does nothing. Otherwise it always fills the summary values, and it
    * fills the popup fields only once showCarInfoPopup has bound them. A reverse geocode of the
    * position then reports back to CarTrackStatusCallback. Any exception is swallowed, so a
    * failure partway through leaves the earlier fields updated and the later ones stale.
    */
   final void updateCarInfo(){
	   try {
		   if (selectedTrack != null) {
				double lat = selectedTrack.carLbsLog.lat;
				double lng = selectedTrack.carLbsLog.lng;

				LatLng dest = new LatLng(lat, lng);
 					if (followCar) {
						baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(dest));
					}
  

				speedValueText.setText(selectedTrack.carLbsLog.speed + "");
				milValueText.setText(selectedTrack.carLbsLog.mil + "");
				monthMilValueText.setText(selectedTrack.carLbsLog.monthMil + "");
				monthGasValueText.setText(selectedTrack.monthGas + "");
				if (this.popupWindow != null && carNumText != null) {

					carNumText.setText(selectedTrack.carNum);
					timeText.setText(selectedTrack.carLbsLog.gpsTime);
					connTimeText.setText(selectedTrack.carLbsLog.connTime);
					addressText.setText(selectedTrack.carLbsLog.address);
					speedText.setText(selectedTrack.carLbsLog.speed + " km/h");
					fromBsNameText.setText(selectedTrack.fromBsName);

					// Only ups codes 1, 0 and 6 change the label; any other value leaves the
					// previous text and colour in place.
					if (selectedTrack.carLbsLog.ups == 1) {
						upsText.setText("电源正常");
						upsText.setTextColor(Color.GREEN);
					} else if (selectedTrack.carLbsLog.ups == 0) {
						upsText.setText("电源切断!");
						upsText.setTextColor(Color.RED);
					} else if (selectedTrack.carLbsLog.ups == 6) {
						upsText.setText("电源切断,低电！");
						upsText.setTextColor(Color.RED);
					}

					if (selectedTrack.carLbsLog.accStatus == 1) {
						accStatusText.setTextColor(Color.GREEN);
					} else {
						accStatusText.setTextColor(Color.RED);
					}

					String strAccStatus;

					if (selectedTrack.carLbsLog.accStatus == 1) {
						strAccStatus = "ACC点火";
					} else {
						strAccStatus = "ACC熄火";
					}

					accStatusText.setText(strAccStatus);

					batteryText.setText(selectedTrack.carLbsLog.battery + "%");
					gpsNumText.setText(selectedTrack.carLbsLog.gpsNum + "");
					gsmText.setText(selectedTrack.carLbsLog.gsm + "");

					BaiduGeoCode.reverseGeoCode(dest,
							new CarTrackStatusCallback(this));

				}

			}


	} catch (Exception ex) {
	}
	 
   }

		
	/**
	 * Required by CarTrackView; the result is ignored.
	 */
	@Override
	public final void updateStatus(boolean isSuccess, int dataCount){
	}
	/**
	 * Besides the map, this stops the presenter's polling and the location service started in
	 * initEvents.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在activity执行onDestroy时执行mMapView.onDestroy();实现地图生命周期管理
		mapView.onDestroy();
		this.carPresenter.stopPolling();
		this.baiduLbs.stopLBS();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
		mapView.onResume();
		updateSummaryVisibility();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
		mapView.onPause();
	}

	/**
	 * The select-car button flips between portrait and landscape and then calls switchOrientation.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		
		case R.id.btn_select_car:
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			switchOrientation();
			break;
		case R.id.iv_traffic:
			if (trafficEnabled) {
				trafficEnabled = false;
				baiduMap.setTrafficEnabled(trafficEnabled);
				trafficButton.setImageResource(R.drawable.roadcondition_off);
			} else {
				trafficEnabled = true;
				baiduMap.setTrafficEnabled(trafficEnabled);
				trafficButton.setImageResource(R.drawable.roadcondition_on);
			}
			// Persisting the choice lets the next initEvents restore it.
			sp.saveBoolean("is_open_traffic",
					trafficEnabled);

			break;

		case R.id.rl_alias:

			// Flips between the two labelling modes and refreshes the list. Map markers pick up
			// the change on the next showLoading.
			aliasMode = !aliasMode;

			if (aliasMode) {
				aliasText.setText("车牌");
			} else {
				aliasText.setText("编号");
			}

			trackAdapter.notifyDataSetChanged();
			break;

		case R.id.iv_back:
			this.finish();
			break;
			
		default:
			break;
		}

	}

	@Override
	public final List<CarTrack>  getJobLocations(){
		return this.trackList;
	}
	
	@Override
	public final void setJobLocations(List<CarTrack> tracks){
		// The list is replaced only when the search box is empty. While the user is filtering,
		// polled results are dropped, so the filtered view is not overwritten, and updates resume
		// once the box is cleared.
		if( carNumInput.getText() ==null||  carNumInput.getText().toString().equals("")){
			this.trackList = tracks;
			this.displayTrackList.clear();
			this.displayTrackList.addAll(tracks);
		}
	}
	
	@Override
	public final void showTrackCount(int count){
		totalQtyText.setText(String.valueOf(count));
	}
	@Override
	public final void showJobLocations(List<JobLocation>  jobLocations){
		this.jobLocations = jobLocations;
	}
	
	@Override
	public final void showLoading() {
		// Read before the map is cleared; the loop further down relies on this count.
		int trackCount = this.trackList.size();
		// Removes every overlay, so each call rebuilds all job and car markers from scratch.
		baiduMap.clear();

		if (fromType != 1) {

			// Builds bounds that contain every car and animates the map to fit them at the map
			// view's size. Any exception is ignored, and firstFit is cleared either way, so the
			// fit is tried only once.
			if (firstFit) {
				try {

					LatLngBounds.Builder builder = new LatLngBounds.Builder();

					for (CarTrack carTrack : this.trackList) {
						LatLng point = new LatLng(
								carTrack.carLbsLog.lat,
								carTrack.carLbsLog.lng);

						builder = builder.include(point);
					}

					mapStatusUpdate = MapStatusUpdateFactory
							.newLatLngBounds(builder.build(),
									mapView.getWidth(), mapView.getHeight());

					baiduMap.animateMapStatus(mapStatusUpdate);

				} catch (Exception ex) {
				}

			}
			firstFit = false;

		}

		int countJoblocation = jobLocations.size();
		
		for (int i = 0; i < countJoblocation; i++) {
			JobLocation jobLocation = jobLocations.get(i);
			LatLng point = new LatLng(
					jobLocation.lat,
					jobLocation.lng);
			BitmapDescriptor bitmapDescriptor = null;
			// Type 1 gets the start icon; any other type gets the end icon.
			if (jobLocation.type == 1) {
				bitmapDescriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.icon_work_start);
			} else {

				bitmapDescriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.icon_work_end);
			}

			OverlayOptions options = new MarkerOptions().icon(bitmapDescriptor)
					.position(point);

			// Job markers are tagged with kind 2 and car markers with kind 1, each with i as its
			// index into its own list, so a marker click can be traced back to its entry.
			String markJsonStr = MarkerBitmaps.toMarkJson(2, i,
					jobLocation.type);

			((MarkerOptions) options).title(markJsonStr);
			
			baiduMap.addOverlay(options);
			
		}

		for (int i = 0; i < trackCount; i++) {
			CarTrack carTrack = this.trackList.get(i);

			LatLng point = new LatLng(carTrack.carLbsLog.lat,
					carTrack.carLbsLog.lng);

			String markNum = carTrack.carNum;

			String alias = carTrack.carAlias;
			if (aliasMode) {
				if (!(alias == null || alias.equals(""))) {
					markNum = carTrack.carAlias;
				}
			}

			// Matching by id keeps the selection on the same car after a refresh replaces the list
			// objects, and it refreshes the popup with the new values.
			if (this.selectedTrack != null) {
				if (carTrack.id == this.selectedTrack.id) {
					this.selectedTrack = carTrack;
					updateCarInfo();
				}

			}

			View marker = LayoutInflater.from(activityContext).inflate(
					R.layout.marker_car_info, null);

			ImageView iv_ups = (ImageView) marker.findViewById(R.id.iv_ups);
			TextView tv_car_num = (TextView) marker
					.findViewById(R.id.tv_car_num);
			ImageView iv_car = (ImageView) marker.findViewById(R.id.iv_car);

			// A non-empty fromBsName adds a suffix to the label, so "A123" becomes "A123载".
			if (null != carTrack.fromBsName
					&& !carTrack.fromBsName.equals("")) {
				markNum = markNum + "载";
			}

			tv_car_num.setText(markNum);

			// The power warning icon is hidden only when ups is 1.
			if (carTrack.carLbsLog.ups == 1) {
				iv_ups.setVisibility(View.GONE);
			} else {
				iv_ups.setVisibility(View.VISIBLE);
			}

			// The car image is drawn from the heading and the speed; the whole inflated view then
			// becomes the marker's bitmap.
			iv_car.setImageBitmap(MarkerBitmaps.createMarkerBitmap(context,
					carTrack.carLbsLog.dir, carTrack.carLbsLog.speed));
			BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
					.fromView(marker);
			OverlayOptions options = new MarkerOptions().icon(
					bitmapDescriptor).position(point);

			String markJsonStr = MarkerBitmaps.toMarkJson(1, i, "");
			((MarkerOptions) options).title(markJsonStr);
			baiduMap.addOverlay(options);

		}
		// Refreshes the list after the redraw, because the selection and alias mode may have
		// changed.
		trackAdapter.notifyDataSetChanged();
	}

	@Override
	public final void hideLoading() {
	}

	/**
	 * An empty or null number shows a toast. Otherwise ACTION_CALL dials directly, which needs the
	 * call-phone permission.
	 */
	static void callPhone(CarTrackActivity activity, String phone) {
		if (phone != null && !phone.equals("")) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + phone));
			activity.startActivity(intent);
		} else {
			activity.showShortToast("没有设置电话号码");
		}
	}

}
