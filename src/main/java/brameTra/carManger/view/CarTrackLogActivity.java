/*
 * Shows one vehicle's recorded track on a Baidu map and replays it. onCreate binds the views, then
 * initEvents reads the car and time-range extras, creates an LbsPresenter with this activity and
 * requests the track; the CarTrackLogView methods here (drawRoute, showLbsLogs, showJobLocations,
 * drawStopMarkers, showDistance) put results on the map and header. Playback runs on playTimer
 * with a TrackPlaybackTicker, and a second timer runs MapFollowTicker until onDestroy. The
 * package-visible fields are the state shared with these tickers and the small listener classes,
 * each holding this activity; stop popups lead to adding or picking loading and unloading sites.
 */
package brameTra.carManger.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.Utils;
import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.bsManger.controller.BsService;
import brameTra.bsManger.controller.UnloadingSiteService;
import brameTra.bsManger.view.BsSelectActivity;
import brameTra.bsManger.view.UnloadingSiteSelectActivity;
import brameTra.carManger.marker.MarkerBitmaps;
import brameTra.carManger.model.CarLbsLog;
import brameTra.carManger.model.JobLocation;
import brameTra.carManger.presenter.LbsPresenter;
import brameTra.enums.ALVActionType;
import brameTra.utils.DatePickerHelper;
import brameTra.utils.PollingTimer;
import brameTra.view.LocationSelectActivity;
import brameTra.widget.BottomDialog;
import brameTra.widget.DateTimePickerDialog;

import net.kszhy.ztx.R;

/**
 * Acts as the click listener for the header controls and as the view the presenter is built with;
 * package-visible fields are what the listener and ticker classes in this package can reach.
 */
public class CarTrackLogActivity extends BaseActivity  implements View.OnClickListener, CarTrackLogView {
	
	private MapView mapView = null;
	private Button selectDateButton;
	ImageView playButton;
	ImageView closeButton;
	TextView topTimeView;
	private TextView kmView;
	TextView topSpeedView;
	TextView topAddressView;
	TextView topMileageView;
	private TextView topCarNumView;
	private TextView playSpeedView;

	TextView gpsTimeView;
	TextView stopTimeView;
	TextView stayTimeView;
	TextView setBsView;
	TextView setBsSonView;
	TextView setUnloadingView;
	TextView setUnloadingSonView;
	TextView nextStopView;
	TextView popupTitleView;
	TextView popupAddressView;
	TextView helpView;
	LinearLayout setSiteLayout;
	LinearLayout stayTimeLayout;
	/**
	 * Index of the stop whose popup was opened last, taken from showStopPopup's stopPosition.
	 */
	int popupStopIndex = 0;
	
	LbsPresenter presenter;
	BaiduMap baiduMap;
	/**
	 * The list last passed to drawRoute, kept as the same object, so drawRoute's append for a
	 * single point changes the caller's list too.
	 */
	List<LatLng> routePoints = null;
	/**
	 * Entries playback walks over; togglePlay does nothing while this is null or empty.
	 */
	List<CarLbsLog> lbsLogs = null;
	/**
	 * Stops from drawStopMarkers; each stop marker's title holds its index into this list.
	 */
	List<CarLbsLog> stopLogs = null;
	CarLbsLog selectedLog = null;
	private String carNum = "";
	String date = "";
	String endDate = "";
	Context context = null;
	private int orientation = Configuration.ORIENTATION_PORTRAIT;
	int carId = 0;
	int queryByTime = 0;
	String timeFrom = "",timeTo = "";
	
	/**
	 * Static, so these are shared by every instance; drawRoute replaces them whenever the route
	 * has at least two points and nulls the marker and route options for an empty one.
	 */
	private static BitmapDescriptor startIcon, endIcon;
	private static MarkerOptions startMarkerOptions = null;
	private static MarkerOptions endMarkerOptions = null;
	public static PolylineOptions routeOptions = null;
	
	private static MarkerOptions carMarkerOptions = null;
	
	PopupWindow popupWindow = null;
	private PopupWindow extraPopupWindow = null;
	Marker pointMarker = null;
	PollingTimer playTimer;
	private PollingTimer followTimer;
	/**
	 * Current playback position in lbsLogs; togglePlay treats 0 as "start from the last entry".
	 */
	int playIndex = 0;
	Overlay overlay = null;
	CarLbsLog playLog = null;
	CarLbsLog nextLog = null;
	int playedDistance=0;
	/**
	 * Set to 4 only for 64x, and to 1 for every other speed.
	 */
	int playStep=1;
	
	/**
	 * Interval handed to playTimer.start: 1000 at 1x and 2x, then 800, 600, 400, and 300 for both
	 * 32x and 64x.
	 */
	int playDelay = 1000;

	/**
	 * Speed label; onClick cycles it 1, 2, 4, 8, 16, 32, 64 and back to 1. resetView leaves it
	 * unchanged, so the chosen speed survives a reset.
	 */
	int playSpeed = 1;
	
	private DatePickerHelper dateSelector;

	boolean playing = false;
	/**
	 * When true, the next togglePlay rewinds index and distance before running.
	 */
	boolean restart = false;
	/**
	 * Loaded once per instance, when the activity object is constructed.
	 */
	BitmapDescriptor focusIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark); 

	BsService bsService=new BsService();
	UnloadingSiteService unloadingSiteService=new UnloadingSiteService();
	LatLng defaultLatLng;

	List<JobLocation> jobLocations;
	
	/**
	 * Camera update spanning only the first and last route points, built by drawRoute.
	 */
	private MapStatusUpdate boundsUpdate = null;

	// Replaces the previous point marker with a new one at the given position
	void showPointMarker(double lat, double lng) {
		if (pointMarker != null) {
			pointMarker.remove();
		}
		LatLng latLng = new LatLng(lat, lng);
		BitmapDescriptor iconResource = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
		MarkerOptions markerOptions = new MarkerOptions().icon(iconResource).position(latLng);
		pointMarker = (Marker) baiduMap.addOverlay(markerOptions);
	}

	void showStopPopup(View parent, CarLbsLog log, int stopCount, int stopPosition) {
		// A new view and PopupWindow are built on each call and the popup fields rebound to them;
		// popupWindow is also assigned by showNaviPopup, so it holds whichever popup opened last.
		View popupView = LayoutInflater.from(context).inflate(R.layout.pop_set_site, null);
		gpsTimeView = (TextView) popupView.findViewById(R.id.tv_gps_time);
		stopTimeView = (TextView) popupView.findViewById(R.id.tv_stop_time);
		stayTimeView = (TextView) popupView.findViewById(R.id.tv_stay_time);
		setBsView = (TextView) popupView.findViewById(R.id.tv_set_bs);
		setBsSonView = (TextView) popupView.findViewById(R.id.tv_set_bs_son);
		setUnloadingView = (TextView) popupView.findViewById(R.id.tv_set_unloading);
		setUnloadingSonView = (TextView) popupView.findViewById(R.id.tv_set_unloading_son);
		nextStopView = (TextView) popupView.findViewById(R.id.tv_next_stop);
		popupTitleView = (TextView) popupView.findViewById(R.id.tv_title);
		popupAddressView = (TextView) popupView.findViewById(R.id.tv_address);
		setSiteLayout = (LinearLayout) popupView.findViewById(R.id.ll_set_site);
		stayTimeLayout = (LinearLayout) popupView.findViewById(R.id.ll_stay_time);
		popupStopIndex = stopPosition;
		helpView = (TextView) popupView.findViewById(R.id.tv_help);
		// The last argument makes the popup focusable, so it takes touches and the back key while
		// shown.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		gpsTimeView.setText(log.gpsTime);
		stopTimeView.setText(log.stopTime);
		stayTimeView.setText(log.stayTimesStr);
		popupTitleView.setText("共停车" + stopCount + "次");
		// With no stops the stay-time row is hidden.
		if (stopCount == 0) {
			stayTimeLayout.setVisibility(View.GONE);
		}
		UserSession.getInstance();
		// Accounts of type 1 do not get the row for setting sites.
		if (UserSession.user.accountType == 1) {
			setSiteLayout.setVisibility(View.GONE);
		}
		// The address text is filled in later by LocationTextListener when the reverse geocode
		// answers.
		BaiduGeoCode.reverseGeoCode(new LatLng(log.lat, log.lng), new LocationTextListener(this));
		// Each site listener receives this stop's log, whose coordinates it can pass on; the
		// next-stop listener gets the stop count instead.
		setBsView.setOnClickListener(new CarTrackLogSetStartClickListener(this, log));
		helpView.setOnClickListener(new HelpClickListener(this));
		setUnloadingView.setOnClickListener(new CarTrackLogSetEndClickListener(this, log));
		setUnloadingSonView.setOnClickListener(new SelectUnloadingSiteClickListener(this, log));
		setBsSonView.setOnClickListener(new SelectLoadingSiteClickListener(this, log));
		nextStopView.setOnClickListener(new CarTrackLogNextStopClickListener(this, stopCount));
		popupWindow.setTouchInterceptor(new EmptyTouchListener(this));
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.frame_trans));
		// Shown centred with a y offset of 300 px; the navigation popup uses -200, placing it
		// higher.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 300);
	}

	void showNaviPopup(View parent, JobLocation location) {
		View popupView = LayoutInflater.from(context).inflate(R.layout.pop_navi, null);
		LinearLayout goLayout = (LinearLayout) popupView.findViewById(R.id.ll_go);
		TextView nameView = (TextView) popupView.findViewById(R.id.tv_name);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		nameView.setText(location.name);
		goLayout.setOnClickListener(new NavigateClickListener(this, location));
		popupWindow.setTouchInterceptor(new CarTrackLogNoopTouchListener(this));
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.frame_trans));
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, -200);
	}

	void addLoadingSite(double lat, double lng) {
		// Opens LocationSelectActivity prefilled at the given point with range 100 and siteType 1;
		// addUnloadingSite sends the same bundle with siteType 2 and its own title. The result
		// listener keeps lat and lng.
		Bundle bundle = new Bundle();
		bundle.putDouble("lat", lat);
		bundle.putDouble("lng", lng);
		bundle.putBoolean("isBaidu", true);
		bundle.putInt("range", 100);
		bundle.putString("name", "");
		bundle.putInt("select", 0);
		bundle.putInt("siteType", 1);
		bundle.putString("title", "新增装点");
		startActForResult(LocationSelectActivity.class, bundle, new SaveLoadPointListener(this, lat, lng));
	}

	void addUnloadingSite(double lat, double lng) {
		Bundle bundle = new Bundle();
		bundle.putDouble("lat", lat);
		bundle.putDouble("lng", lng);
		bundle.putBoolean("isBaidu", true);
		bundle.putInt("range", 100);
		bundle.putString("name", "");
		bundle.putInt("select", 0);
		bundle.putInt("siteType", 2);
		bundle.putString("title", "新增卸点");
		startActForResult(LocationSelectActivity.class, bundle, new SaveUnloadPointListener(this, lat, lng));
	}

	void selectUnloadingSite(double lat, double lng) {
		// Picks an existing unloading site; the callback keeps the stop's coordinates to use with
		// the chosen site.
		startActForResult(UnloadingSiteSelectActivity.class, new CarTrackLogUnloadingSiteCallback(this, lat, lng));
	}

	void selectBs(double lat, double lng) {
		// Same as selectUnloadingSite, but for loading sites via BsSelectActivity.
		startActForResult(BsSelectActivity.class, new CarTrackLogLoadingSiteCallback(this, lat, lng));
	}

	void showStartDatePicker() {
		DateTimePickerDialog dateTimeDialog = new DateTimePickerDialog(this, "请选择起始日期");
		dateTimeDialog.show();
		// The listener is attached after show() and is also handed the dialog itself.
		dateTimeDialog.setListener(new StartDateTimePickerListener(this, dateTimeDialog));
	}

	// Centres the map on a newly saved site
	void showLbsToMap(double lat, double lng) {
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng)));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must run before initEvents: initEvents calls resetView, which uses the bound
		// views and the playTimer created in initViews.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_track_log);
		initViews();
		initEvents();
		
	}

	@Override
	protected void initViews() {
		mapView = (MapView) findViewById(R.id.bmapView);  
		baiduMap = mapView.getMap();  
		
		selectDateButton=(Button) findViewById(R.id.btn_select_date);
		playButton=(ImageView) findViewById(R.id.iv_play);
		closeButton=(ImageView) findViewById(R.id.iv_close);
		topTimeView=(TextView) findViewById(R.id.tv_top_time);
		
		kmView = (TextView) findViewById(R.id.tv_km);
		
		topSpeedView=(TextView) findViewById(R.id.tv_top_speed);
		topAddressView=(TextView) findViewById(R.id.tv_top_address);
		topMileageView=(TextView) findViewById(R.id.tv_top_mil);
		topCarNumView = (TextView) findViewById(R.id.tv_top_car_num);
		playSpeedView = (TextView) findViewById(R.id.tv_play_speed);
		
		playTimer = new PollingTimer();
		followTimer = new PollingTimer();
	}

	@Override
	protected void initEvents() {
		this.context=this;
		this.dateSelector=new DatePickerHelper(context);
		// Keeps the screen from sleeping while this window is shown, so long replays are not cut
		// off.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Starts the map at the last saved position, stored as strings; a stored value that is not
		// a number makes parseDouble throw here.
		String lastLat = sp.getString("gps_last_lat", "31.381331988992");
		String lastLng = sp.getString("gps_last_lng", "121.07381542721");
		defaultLatLng = new LatLng(Double.parseDouble(lastLat), Double.parseDouble(lastLng));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(defaultLatLng));
		
		presenter = new LbsPresenter(this);
		
		Intent intent = getIntent();
    	if (intent != null){
			carNum = intent.getStringExtra("carNum");
			// The caller's orientation is kept; any value but landscape selects portrait.
			orientation=intent.getIntExtra("orientation",orientation);
			// Missing int extras fall back to 0; time_from and time_to are null when absent, since
			// getStringExtra returns null for a missing key.
			queryByTime=intent.getIntExtra("is_query_by_time", 0);
			timeFrom = intent.getStringExtra("time_from");
			timeTo = intent.getStringExtra("time_to");
			carId  = intent.getIntExtra("car_id", 0);
    	}
    	
		// date starts as UserSession.today and endDate as empty; resetView shows both in the
		// header.
		date = UserSession.today;
		// The presenter must exist before this call, and loading is requested with the time extras
		// whatever queryByTime holds.
		presenter.loadTrack(ALVActionType.onRefresh, queryByTime, carId, timeFrom, timeTo);//refresh

		selectDateButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		playSpeedView.setOnClickListener(this);
		topSpeedView.setOnClickListener(this);

		resetView();//reset view

		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		baiduMap.setOnMapLongClickListener(new CarTrackLogMapLongClickListener(this));
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		// The follow ticker starts here and keeps running until onDestroy stops followTimer.
		followTimer.start(1000L, new MapFollowTicker(this));
	}

	/**
	 * With cancelToggle false a running playback pauses; with true the timer is only restarted so
	 * a new playDelay takes effect, and a paused playback starts. Example: playing at 4x, a speed
	 * tap sets delay 600, stops the timer and restarts it at 600 without pausing.
	 */
	private void togglePlay(boolean cancelToggle) {
		if (lbsLogs==null||lbsLogs.size()==0) return;
		// Index and distance go back to 0, and the check below then moves playIndex to the last entry.
		if (restart) {
			playIndex = 0;
			playedDistance = 0;
			restart = false;
		}
		if (playing) {
			playTimer.stop();
			if (!cancelToggle) {
				playing = false;
				playButton.setBackgroundResource(R.drawable.notif_play);
				return;
			}
		} else {
			playing = true;
			//有轨迹回放前，先放大地图
			MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(18f);
			baiduMap.animateMapStatus(update);
			playButton.setBackgroundResource(R.drawable.notif_pause);
		}
		// A fresh start therefore begins at lbsLogs.size() - 1, the last entry.
		if (playIndex == 0)
			playIndex = lbsLogs.size() - 1;
		//重启轨迹回放，在不存在可以使用的实例的时候，需要重新new一个
		if (!playTimer.running) {
			playTimer = new PollingTimer();
		}
		// Each start uses the playDelay current at that moment.
		playTimer.start(playDelay, new TrackPlaybackTicker(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both timers stop before the map view is destroyed, so no tick runs against a destroyed
		// map.
		playTimer.stop();
		followTimer.stop();
		mapView.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The Baidu MapView needs the activity's resume, pause and destroy calls passed on to it.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_top_speed:
				// Tapping the speed readout asks the presenter to recalculate.
				presenter.recalc();
				break;
			case R.id.iv_close: //关闭
				finish();
				break;
			case R.id.btn_select_date://选择日期
				// Offers query by date or by time; ConfirmDialogClickListener receives the choice
				// and the dialog.
				BottomDialog bottomDialog =new BottomDialog(this,"按日期查询","按时间查询");
				bottomDialog.setListener(new ConfirmDialogClickListener(this, bottomDialog));
				bottomDialog.show();
				break;
			case R.id.iv_play: //播放
				togglePlay(false);
				break;
			case R.id.tv_play_speed:
				// Each tap moves to the next speed and calls togglePlay(true), which also starts
				// playback if it was paused and logs are loaded.
				switch (playSpeed) {
					case 1:
						playStep =1;
						playSpeed = 2;
						playDelay = 1000;
						togglePlay(true);
						break;
					case 2:
						playStep=1;
						playSpeed = 4;
						playDelay = 800;
						togglePlay(true);
						break;
					case 4:
						playStep=1;
						playSpeed = 8;
						playDelay = 600;
						togglePlay(true);
						break;
					case 8:
						playStep=1;
						playSpeed = 16;
						playDelay = 400;
						togglePlay(true);
						break;
					case 16:
						playStep=1;
						playSpeed = 32;
						playDelay = 300;
						togglePlay(true);
						break;
					case 32:
						// Only 64x raises playStep, while keeping the same 300 delay as 32x.
						playStep=4;
						playSpeed = 64;
						playDelay = 300;
						togglePlay(true);
						break;
					case 64:
						playStep=1;
						playSpeed = 1;
						playDelay = 1000;
						togglePlay(true);
						break;
					default: break;
				}
				playSpeedView.setText(playSpeed + "x");
				break;
			default:
				break;
		}
	}

	@Override
	public final void showProgress(String message) {
		this.showLoadingDialog(message);
	}

	@Override
	public final void hideProgress() {
		this.removeLoadingDialog();
	}

	/**
	 * Returns the header and play state to their start values and stops playTimer; playIndex 0
	 * makes the next play start at the last entry.
	 */
	public final void resetView(){
		topCarNumView.setText(carNum);
		topTimeView.setText(date + " " + endDate);
		playIndex = 0;
		playedDistance = 0;
		playing = false;
		topAddressView.setText("");
		topSpeedView.setText("0");
		topMileageView.setText("0千米");
		playButton.setBackgroundResource(R.drawable.notif_play);
		playTimer.stop();
		playSpeedView.setText(playSpeed + "x");
	}

	public final void showDateDialog(){
		// The picker opens on the current date; DateSelectListener handles the pick.
		dateSelector.show("请选择日期", date, new DateSelectListener(this));
	}

	@Override
	public final String getStartDate(){
		// Returns date, which initEvents sets to UserSession.today.
		return date;
	}

	@Override
	public final void drawRoute(List<LatLng> points){
		this.routePoints = points;
		try{
			baiduMap.clear();
			if (routePoints.size() == 1)
			{
				routePoints.add(routePoints.get(0));
			}
			if (routePoints != null && routePoints.size() != 0) {
				
				if (routePoints.size() > 1) {
					LatLng startLatLng = routePoints.get(0);
					LatLng endLatLng = routePoints.get(routePoints.size() - 1);

					boundsUpdate = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(startLatLng).include(endLatLng).build());

					startIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_start);
					endIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_end);

					// The start icon goes on the last point and the end icon on the first,
					// matching playback, which begins at the last index.
					startMarkerOptions = new MarkerOptions().position(routePoints.get(routePoints.size() - 1)).icon(startIcon).zIndex(9).draggable(true);
					endMarkerOptions = new MarkerOptions().position(routePoints.get(0)).icon(endIcon).zIndex(9).draggable(true);
					
					routeOptions = new PolylineOptions().width(5).color(Color.BLUE).points(routePoints);
					carMarkerOptions = new MarkerOptions();
					carMarkerOptions.flat(true);
					carMarkerOptions.anchor(0.5f, 0.5f);
					carMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding));
					carMarkerOptions.position(routePoints.get(routePoints.size() - 1));

					if (boundsUpdate != null)
					{
						baiduMap.setMapStatus(boundsUpdate);
					}
					if (startMarkerOptions != null) {
						baiduMap.addOverlay(startMarkerOptions);
					}
					if (endMarkerOptions != null) {
						baiduMap.addOverlay(endMarkerOptions);
					}
					if (routeOptions != null) {
						baiduMap.addOverlay(routeOptions);
					}
				}
			} 
			else {
				startMarkerOptions = null;
				endMarkerOptions = null;
				routeOptions = null;
			}
		} catch (Exception e){
		}
	}
	
	@Override
	public final void showLbsLogs(List<CarLbsLog> lbsLogs){
		this.lbsLogs=lbsLogs;
		if (lbsLogs.size() > 0) {
			playButton.setVisibility(View.VISIBLE);
			AnimationSet animationSet=new AnimationSet(false);
			Animation alphaAnimation=new AlphaAnimation(0.f, 1.f);
			alphaAnimation.setDuration(500);
			animationSet.addAnimation(alphaAnimation);
			Animation translateAnimation=new TranslateAnimation(0, 0, 0, 1);
			translateAnimation.setDuration(500);
			animationSet.addAnimation(translateAnimation);
			kmView.setAnimation(translateAnimation);
		}else{
			playButton.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public final void showJobLocations(List<JobLocation> jobLocations) {
		this.jobLocations = jobLocations;
		LatLng ll;
		int size = jobLocations.size();
		JobLocation jobLocation;
		BitmapDescriptor iconResource;
		CircleOptions circleOptions;
		MarkerOptions markerOptions;
		for (int i = 0; i < size; i++) {
			jobLocation = jobLocations.get(i);
			ll = Utils.gpsConverter(new LatLng(jobLocation.lat, jobLocation.lng));
			iconResource = jobLocation.type == 1 ? BitmapDescriptorFactory.fromResource(R.drawable.icon_work_start)
					: BitmapDescriptorFactory.fromResource(R.drawable.icon_work_end);
			circleOptions = new CircleOptions();
			circleOptions.center(new LatLng(ll.latitude, ll.longitude)).radius((int) jobLocation.gpsRange)
					.fillColor(0x6000acff).stroke(new Stroke(10, 0x6000acff));
			markerOptions = new MarkerOptions().icon(iconResource).position(ll);
			// The title carries tag 2, index i into jobLocations and the type, serialised by
			// MarkerBitmaps; stop markers use tag 3.
			markerOptions.title(MarkerBitmaps.toMarkJson(2, i, jobLocation.type));
			baiduMap.addOverlay(markerOptions);
			baiduMap.addOverlay(circleOptions);
		}
	}

	@Override
	public final void drawStopMarkers(List<CarLbsLog> stopLogs) {
		this.stopLogs = stopLogs;
		LatLng latLng;
		int size = this.stopLogs.size();
		CarLbsLog carLbsLog;
		BitmapDescriptor iconResource;
		MarkerOptions markerOptions;
		for (int i = 0; i < size; i++) {
			carLbsLog = this.stopLogs.get(i);
			latLng = new LatLng(carLbsLog.lat, carLbsLog.lng);
			iconResource = BitmapDescriptorFactory.fromResource(R.drawable.icon_route_nearby_car_park);
			markerOptions = new MarkerOptions().icon(iconResource).position(latLng);
			// Title holds tag 3, the stop's index in stopLogs and its stayTimes.
			markerOptions.title(MarkerBitmaps.toMarkJson(3, i, carLbsLog.stayTimes));
			baiduMap.addOverlay(markerOptions);
		}
	}

	@Override
	public final void showMessage(String message){
		showShortToast(message);
	}

	@Override
	public final void showDistance(int distance){
		// Below 1000 shows metres; otherwise integer division drops the remainder, so 1999 shows
		// as 1Km and 2500 as 2Km.
		if (distance < 1000) {
			kmView.setText(distance + "m");
		} else {
			kmView.setText(distance / 1000 + "Km");
		}
	}

	@Override
	public final int getCarId(){
		// The car_id extra from the launching intent, or 0 when it was absent.
		return carId;
	}

}
