/*
 * Lets the user place a fence point on a Baidu map, choose its radius and type, and hand the
 * result back as a Bs. initEvents reads the intent extras and converts a GPS point to map
 * coordinates. With no point it starts device location instead, then it loads nearby job
 * locations. Placements from the intent, the device location and geocode searches go through
 * moveToLocation, which redraws the marker, circle and label and reverse-geocodes the address.
 * Saving turns the marker's map position back into GPS and finishes the screen; with onlyShowPoint
 * the screen only displays the point.
 */
package brameTra.enclosure.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.BaiduLbs;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.base.BaseApp;
import brameTra.bsManger.model.Bs;
import brameTra.carManger.model.JobLocation;
import brameTra.carManger.marker.MarkerBitmaps;
import brameTra.jobManger.biz.LocationPresenter;
import brameTra.jobManger.view.LocationView;
import brameTra.route.DistanceQuery;
import brameTra.view.LocationSelectActivity;

import net.kszhy.ztx.R;

/**
 * 围栏更新界面
 *
 */
public class EnclosureDetialActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener, LocationView {

    private MapView mapView = null;
    Context context = null;
    private Marker marker = null;
    Marker locationMarker = null;
    private Overlay circleOverlay, textOverlay;
    private EditText cityEdit, keyEdit;
    private Button saveButton, geocodeButton;
    private EditText nameEdit;
    private SeekBar seekBar;
    BaiduMap baiduMap;
    /**
     * Last point passed to moveToLocation, in map coordinates.
     */
    double lat, lng;
    // Stays 0,0 unless wgs84 extras are given or the incoming point is not Baidu. It is used
    // for loadLocations and as the start when save turns the marker back into GPS.
    private double wgs84Lat, wgs84Lng;
    private LocationPresenter presenter;
    private LinearLayout searchLayout;
    TextView titleView;
    private ImageView locationButton;
    /**
     * Set from the intent; it hides search and save and leaves out the map-click listener, so the
     * point can't be moved by tapping.
     */
    boolean onlyShowPoint;
    /**
     * Last saved device position, used to recentre the map from the location button.
     */
    LatLng currentLatLng;
    /**
     * Copied into the Bs on save as it stands; an empty string is saved if nothing has set it.
     */
    String address = "";
    GeoCoder geoCoder = null;
    /**
     * Fence radius in metres, 200 by default; it sizes the circle, the label, the seek bar
     * position and the zoom.
     */
    int range = 200;
    private CheckBox jinCheck, chuCheck;
    private BaiduLbs lbs;
    private boolean hasLocation;
    /**
     * Held on the activity rather than locally so it outlives showLocationPopup.
     */
    PopupWindow popupWindow = null;
    /**
     * The last list passed to showLocations; each marker title carries an index into it.
     */
    List<JobLocation> jobLocations;
    private String fenceName;
    private int type;
    DistanceQuery distanceQuery;

    /**
     * 弹出作业点信息窗口
     */
    static void showLocationPopup(EnclosureDetialActivity activity, View anchor, JobLocation location) {
        View popupView = LayoutInflater.from(activity.context).inflate(R.layout.pop_select_location, null);
        ImageView closeView = (ImageView) popupView.findViewById(R.id.iv_close);
        TextView infoView = (TextView) popupView.findViewById(R.id.tv_address_info);
        TextView statusView = (TextView) popupView.findViewById(R.id.tv_status);
        TextView addressView = (TextView) popupView.findViewById(R.id.tv_address);
        Button popupSaveButton = (Button) popupView.findViewById(R.id.btn_save);
        Button nearMeButton = (Button) popupView.findViewById(R.id.btn_near_me);
        infoView.setText(location.name);
        // Status 1 shows the closed label; any other value shows the open one.
        statusView.setText(location.status == 1 ? "关闭" : "开启");
        closeView.setOnClickListener(new CancelDialogClickListener(activity));
        popupSaveButton.setOnClickListener(new DismissDialogClickListener(activity));
        nearMeButton.setOnClickListener(new RouteClickListener(activity));
        // The address view is filled in when the reverse lookup answers, not before the popup
        // appears.
        BaiduGeoCode.reverseGeoCode(new LatLng(location.lat, location.lng), new EnclosureAddressCallback(activity, addressView));
        // The final true makes the popup focusable, so it takes input while shown.
        activity.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity.popupWindow.setTouchable(true);
        activity.popupWindow.setTouchInterceptor(new TouchLogListener(activity));
        // A PopupWindow needs a background drawable to react to touches outside it.
        activity.popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.frame_trans));
        // Shown centred in the anchor's window, 200 pixels above the centre.
        activity.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, -200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate here, the reverse of the order in
        // EnclosureActivity.
        setContentView(R.layout.enclosure_detial_activity_layout);
        super.onCreate(savedInstanceState);
        initViews();
        initEvents();
    }


    @Override
    protected void initViews() {
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        titleView = (TextView) findViewById(R.id.tv_title);
        saveButton = (Button) findViewById(R.id.btn_save);
        cityEdit = (EditText) findViewById(R.id.city);
        keyEdit = (EditText) findViewById(R.id.geocodekey);
        geocodeButton = (Button) findViewById(R.id.geocode);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        locationButton = (ImageView) findViewById(R.id.iv_location);
        jinCheck = (CheckBox) findViewById(R.id.cb_jin);
        chuCheck = (CheckBox) findViewById(R.id.cb_chu);
        nameEdit = (EditText) findViewById(R.id.ed_name);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
    }

    @Override
    protected void initEvents() {
        // Used by showLocationPopup to inflate the popup layout.
        context = this;
        lbs = new BaiduLbs();
        distanceQuery = new DistanceQuery();

        presenter = new LocationPresenter(this);
        // Forward geocoding from the search button uses this GeoCoder, so its answers arrive in
        // onGetGeoCodeResult.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        Intent intent = this.getIntent();
        if (intent != null) {
            double intentLat = intent.getDoubleExtra("lat", 0);
            double intentLng = intent.getDoubleExtra("lng", 0);
            // Read before the isBaidu check, which may overwrite them with the incoming point.
            wgs84Lat = intent.getDoubleExtra("wgs84lat", 0);
            wgs84Lng = intent.getDoubleExtra("wgs84lng", 0);
            boolean isBaidu = intent.getBooleanExtra("isBaidu", false);
            range = intent.getIntExtra("range", 200);
            // An explicit range of 0 also falls back to 200.
            if (range == 0) {
                range = 200;
            }
            seekBar.setMax(90);

            // Maps 200–2000 m onto 0–90 in 20 m steps: 200 gives 0, 500 gives 15 and 2000 gives
            // 90. Integer division drops the remainder, so 510 also gives 15.
            seekBar.setProgress(range / 20 - 10);
            fenceName = intent.getStringExtra("fenceName");
            type = intent.getIntExtra("type", 0);
            onlyShowPoint = intent.getBooleanExtra("onlyShowPoint", false);
            if (!TextUtils.isEmpty(fenceName)) {
                nameEdit.setText(fenceName);
            }
            // Type 1 checks jinCheck and type 2 checks chuCheck, so 3 checks both; other values
            // leave the checkboxes as the layout set them.
            switch (type) {
                case 0:
                    chuCheck.setChecked(false);
                    jinCheck.setChecked(false);
                    break;
                case 1:
                    chuCheck.setChecked(false);
                    jinCheck.setChecked(true);
                    break;
                case 2:
                    chuCheck.setChecked(true);
                    jinCheck.setChecked(false);
                    break;
                case 3:
                    chuCheck.setChecked(true);
                    jinCheck.setChecked(true);
                    break;
                default:
                    break;
            }

            // A point counts only if both coordinates are above zero; anything else, including
            // missing extras, starts device location instead.
            if (intentLat > 0 && intentLng > 0) {
                hasLocation = true;
                double showLat, showLng;
                if (!isBaidu) {
                    // GPS坐标转换为百度坐标，原坐标作为WGS84坐标
                    LatLng latLng = new LatLng(intentLat, intentLng);
                    LatLng bdLatLng = Utils.gpsConverter(latLng);
                    showLat = bdLatLng.latitude;
                    showLng = bdLatLng.longitude;
                    wgs84Lng = intentLng;
                    wgs84Lat = intentLat;
                } else {
                    showLng = intentLng;
                    showLat = intentLat;
                }
                // Each 180 m band of range lowers the zoom by 0.5, from 18 at 200–379 m to 14 at
                // 1640–2000 m. For example, 500 m gives 17.5. Ranges outside 200–2000 keep 18.
                // EnclosureLocateCallback repeats this table, so change both together.
                float zoomLevel = 18f;
                if (range >= 200 && range < 380) {
                    zoomLevel = 18;
                } else if (range >= 380 && range < 560) {
                    zoomLevel = 17.5f;
                } else if (range >= 560 && range < 740) {
                    zoomLevel = 17;
                } else if (range >= 740 && range < 920) {
                    zoomLevel = 16.5f;
                } else if (range >= 920 && range < 1100) {
                    zoomLevel = 16;
                } else if (range >= 1100 && range < 1280) {
                    zoomLevel = 15.5f;
                } else if (range >= 1280 && range < 1460) {
                    zoomLevel = 15;
                } else if (range >= 1460 && range < 1640) {
                    zoomLevel = 14.5f;
                } else if (range >= 1640 && range <= 2000) {
                    zoomLevel = 14;
                }
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoomLevel);
                // The zoom is animated before moveToLocation centres the map on the point.
                baiduMap.animateMapStatus(mapStatusUpdate);
                moveToLocation(showLat, showLng, true);
            } else {
                lbs.startLBS(new EnclosureLocateCallback(this));
            }

            // Applied after placement, so a read-only view still shows the marker and circle.
            if (onlyShowPoint) {
                searchLayout.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                titleView.setText("定位信息");
            }
        }

        seekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener(this));
        // These defaults are used when no position has been saved; Double.parseDouble below throws
        // if a stored value isn't numeric.
        String latStr = sp.getString("gps_last_lat", "31.381331988992");
        String lngStr = sp.getString("gps_last_lng", "121.07381542721");

        saveButton.setOnClickListener(this);
        geocodeButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        currentLatLng = new LatLng(Double.parseDouble(latStr), Double.parseDouble(lngStr));

        // Runs after the intent handling so it sees any wgs84 values taken from a GPS point.
        presenter.loadLocations(wgs84Lat, wgs84Lng);

        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
        if (!onlyShowPoint) {
            baiduMap.setOnMapClickListener(new MapClickListener(this));
        }

    }

    /**
     * Records the point, redraws the fence marker, range circle and radius label, optionally
     * recentres, then reverse-geocodes the point.
     */
    final void moveToLocation(double mlat, double mlng, boolean moveMap) {
        lat = mlat;
        lng = mlng;
        hasLocation = true;
        //定义Maker坐标点
        LatLng point = new LatLng(mlat, mlng);
        //构建Marker圆形覆盖物
        CircleOptions circleOptions = new CircleOptions();
        // The radius is range in metres, so the drawn area matches the gpsRange that save writes.
        circleOptions.center(new LatLng(mlat, mlng))
                .radius(range)
                .fillColor(0x6000ACFF)
                .stroke(new Stroke(10, 0x6000ACFF));

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .position(point);
        //构建TextOption对象
        OverlayOptions textOption = new TextOptions()
                .fontColor(Color.RED)
                .text("半径" + range + "米")
                .position(new LatLng(mlat, mlng))
                .fontSize(30)
                .typeface(Typeface.SERIF)
                .rotate(0);
        ((MarkerOptions) option).animateType(MarkerOptions.MarkerAnimateType.grow);
        // The old overlays are removed first so repeated calls leave one fence marker, one circle
        // and one label.
        if (locationMarker != null) {
            locationMarker.remove();
        }
        if (circleOverlay != null) {
            circleOverlay.remove();
        }
        if (textOverlay != null) {
            textOverlay.remove();
        }
        locationMarker = (Marker) (baiduMap.addOverlay(option));
        circleOverlay = baiduMap.addOverlay(circleOptions);
        textOverlay = baiduMap.addOverlay(textOption);
        // With false the map view stays where it is and only the overlays change.
        if (moveMap) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        }
        // The address lookup runs for each placement, and its answer goes to
        // EnclosureDataCallback.
        BaiduGeoCode.reverseGeoCode(point, new EnclosureDataCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view, location client and GeoCoder are each released here; onResume and onPause
        // likewise forward to the map view, which the MapView lifecycle requires.
        mapView.onDestroy();
        lbs.stopLBS();
        geoCoder.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                String name = nameEdit.getText().toString().trim();
                // A blank or whitespace-only name stops the save with a toast and keeps the screen
                // open.
                if (TextUtils.isEmpty(name)) {
                    BaseApp.showToast("请输入围栏名称");
                    return;
                }
                Bs bs = new Bs();
                // jinCheck adds 1 and chuCheck adds 2: jin alone gives 1, chu alone 2, both 3 and
                // neither 0, the same codes initEvents reads from type.
                int status = 0;
                if (jinCheck.isChecked()) {
                    if (chuCheck.isChecked()) {
                        status = 3;
                    } else {
                        status = 1;
                    }
                } else {
                    if (chuCheck.isChecked()) {
                        status = 2;
                    } else {
                        status = 0;
                    }
                }
                bs.address = address;
                bs.bsName = name;
                // Without a marker only name and address are set; position, range and status keep
                // the Bs defaults.
                if (locationMarker != null) {
                    // Stored points are GPS (WGS-84): the marker's map position is turned back.
                    LatLng gps = LocationSelectActivity.toGps(locationMarker.getPosition(), new LatLng(wgs84Lat, wgs84Lng));
                    bs.lat = gps.latitude;
                    bs.lng = gps.longitude;
                    bs.gpsRange = range;
                    bs.status = status;
                }
                // The callbacks given to startActForResult cast this result to Bs:
                // EnclosureCreateCallback for new fences and EnclosureUpdateCallback for edits.
                setActivityResult(bs);
                this.finish();
                break;
            case R.id.geocode:
                // Searches the typed address within the typed city; a found result moves the
                // marker through onGetGeoCodeResult.
                geoCoder.geocode(new GeoCodeOption()
                        .city(cityEdit.getText().toString()).address(keyEdit.getText().toString()));
                break;
            case R.id.iv_location:
                // Recentres on the saved device position without moving the fence marker.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(currentLatLng));
                break;

        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result or any error code shows a toast and leaves the current point unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showLongToast("抱歉，未能找到结果");
            return;
        }
        moveToLocation(result.getLocation().latitude, result.getLocation().longitude, true);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Same guard as above; a found result moves the marker and recentres the map.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showLongToast("抱歉，未能找到结果");
            return;
        }
        moveToLocation(result.getLocation().latitude, result.getLocation().longitude, true);
    }

    @Override
    public final void showLocations(List<JobLocation> locations) {
        // The list is kept so that marker titles, which carry each index i, can be matched back to
        // their JobLocation.
        this.jobLocations = locations;
        int count = locations.size();
        for (int i = 0; i < count; i++) {
            JobLocation l = locations.get(i);

            LatLng latLng = new LatLng(l.lat, l.lng);

            /**
             * 将马克图标拆分为开始和结束两种
             */
            BitmapDescriptor bitmap = null;
            // Type 1 gets the start icon; every other type, not just 2, gets the end icon.
            if (l.type == 1) {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_work_start);
            } else {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_work_end);
            }

            MarkerOptions option = new MarkerOptions()
                    .icon(bitmap)
                    .position(latLng);

            // The title is built by MarkerBitmaps.toMarkJson from 2, the list index and the type.
            // Markers added by earlier calls are not removed.
            option.title(MarkerBitmaps.toMarkJson(2, i, l.type));
            baiduMap.addOverlay(option);

        }

    }


}
