/*
 * Lets the user pick or view a point on a Baidu map with a radius circle, then returns it as a Bs
 * result. Intent extras set the start point, radius, name, open status and view-only mode; with no
 * positive coordinates, the device location is requested instead. moveToLocation is the one place
 * that redraws the marker, circle and label, and map taps, slider moves, address search and
 * location fixes all go through it. Each call also starts a reverse geocode that fills address.
 * Other saved locations arrive in showLocations and are drawn grey, and saving converts the marker
 * back to GPS before finishing.
 */
package brameTra.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import brameTra.bsManger.model.Bs;
import brameTra.carManger.marker.MarkerBitmaps;
import brameTra.carManger.model.JobLocation;
import brameTra.jobManger.biz.LocationPresenter;
import brameTra.jobManger.view.LocationView;
import brameTra.route.DistanceQuery;

import net.kszhy.ztx.R;

public class LocationSelectActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener, LocationView {
   MapView mapView = null;
   Context context = null;
   private Marker myLocationMarker = null;
   Marker marker = null;
   /**
    * Last point passed to moveToLocation; RangeSeekListener redraws around it when the radius
    * changes.
    */
   double centerLat;
   double centerLng;

   /**
    * Text of the latest reverse geocode for the selected point, copied into the saved Bs; it stays
    * empty until one succeeds.
    */
   String address = "";
   GeoCoder mSearch = null;
   /**
    * Radius in meters for the circle and label, kept between 50 and 500 by the slider; it also
    * sets the zoom as 18 - 0.002 * range.
    */
   int range = 50;
   private SeekBar seekBar;
   private LinearLayout seekBarLayout;
   private ImageView locationButton;
   private LinearLayout bottomLayout;
   private EditText cityEdit;
   private EditText addressEdit;
   private Button geocodeButton;
   private Button saveButton;
   BaiduMap mBaiduMap;
   private EditText nameEdit;
   private CheckBox isOpen;
   /**
    * Popup for a tapped saved location; MarkerClickListener creates it, and the close and save
    * listeners read it.
    */
   PopupWindow pop = null;
   private Overlay mCircle;
   private Overlay mText;
   private LinearLayout searchLayout;
   /**
    * Open flag sent in the result: 0 when the checkbox is checked, 1 when it is unchecked.
    */
   int status;

   private BaiduLbs lbsClient;
   /**
    * Shows the selected point's address; ReverseGeoCallback writes to it.
    */
   TextView addressView;
   /**
    * Also the anchor view the saved-location popup is shown against.
    */
   TextView title;

   /**
    * View-only mode hides the editing controls, ignores map taps and draws the point with radius
    * 0.
    */
   boolean onlyShowPoint;
   private LocationPresenter presenter;
   /**
    * Locations from showLocations; marker titles store indexes into this list.
    */
   List<JobLocation> jobLocations;
   /**
    * Used by NearMeListener for the popup's distance button.
    */
   DistanceQuery distanceQuery;
   private int siteType;
   /**
    * Together with siteType, identifies the location being edited so that showLocations leaves it
    * out.
    */
   private int id;
   private String name;

   /**
    * Last stored position, used by the locate button and by the distance query.
    */
   LatLng myLocation;
   private double lat;
   private double lng;
   /**
    * GPS copy of the start point, used to load nearby locations and as the starting guess in
    * toGps.
    */
   private double wgsLat;
   private double wgsLng;
   private boolean hasLocation;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      setContentView(R.layout.activity_loaction_select);
      super.onCreate(savedInstanceState);
      initViews();
      initEvents();
   }

   @Override
   protected void initViews() {

      mapView = (MapView) findViewById(R.id.bmapView);
      mBaiduMap = mapView.getMap();

      title = (TextView) findViewById(R.id.tv_title);

      nameEdit = (EditText) findViewById(R.id.ed_name);

      isOpen = (CheckBox) findViewById(R.id.cb_select);

      saveButton = (Button) findViewById(R.id.btn_save);
      locationButton = (ImageView) findViewById(R.id.iv_location);
      cityEdit = (EditText) findViewById(R.id.city);
      addressEdit = (EditText) findViewById(R.id.geocodekey);
      geocodeButton = (Button) findViewById(R.id.geocode);
      searchLayout = (LinearLayout) findViewById(R.id.ll_search);

      seekBar = (SeekBar) findViewById(R.id.seek_bar);
      seekBarLayout = (LinearLayout) findViewById(R.id.ll_seek_bar);
      bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
      addressView = (TextView) findViewById(R.id.tv_address);

   }


   @Override
   protected void initEvents() {
      // Kept for MarkerClickListener, which inflates the popup from it.
      context = this;
      lbsClient = new BaiduLbs();
      distanceQuery = new DistanceQuery();
      locationButton.setOnClickListener(this);
      // The presenter gets this activity as its LocationView.
      presenter = new LocationPresenter(this);
      mSearch = GeoCoder.newInstance();
      // Forward geocode answers come back to onGetGeoCodeResult.
      mSearch.setOnGetGeoCodeResultListener(this);

      Intent intent = getIntent();
      if (intent != null) {
         String titleName = intent.getStringExtra("title");
         lat = intent.getDoubleExtra("lat", 0);
         lng = intent.getDoubleExtra("lng", 0);
         siteType = intent.getIntExtra("siteType", 0);

         wgsLat = intent.getDoubleExtra("wgs84lat", 0);
         wgsLng = intent.getDoubleExtra("wgs84lng", 0);
         boolean isBaidu = intent.getBooleanExtra("isBaidu", false);

         // Range defaults to 100 when the extra is absent; 0 is turned into 50 below.
         range = intent.getIntExtra("range", 100);
         name = intent.getStringExtra("name");
         status = intent.getIntExtra("select", 0);
         id = intent.getIntExtra("id", 0);
         // A status of 1 unchecks the box and 0 checks it; any other value leaves the box as it is
         // while status keeps that value.
         if (status == 1) {
            isOpen.setChecked(false);
         } else if (status == 0) {
            isOpen.setChecked(true);
         }
         if (range == 0)
            range = 50;

         if (!TextUtils.isEmpty(name))
            nameEdit.setText(name);
         // siteType 1 and 2 get their own name hints; other values keep the layout's hint.
         if (siteType == 1) {
            nameEdit.setHint("请输入装点名称");
         } else if (siteType == 2) {
            nameEdit.setHint("请输入卸点名称");
         }

         // Progress 0..90 stands for range 50..500 in steps of 5. Range 100 gives progress 10; a
         // range that is not a multiple of 5 is rounded down by integer division, so 103 also
         // gives 10.
         seekBar.setMax(90);
         int seekvalue = (range / 5) - 10;
         seekBar.setProgress(seekvalue);

         onlyShowPoint = intent.getBooleanExtra("onlyShowPoint", false);

         if (onlyShowPoint) {
            // This runs after the slider is positioned, so only the drawn circle and label get
            // radius 0.
            this.range = 0;
            searchLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            title.setText("定位信息");
         }

         // A non-empty title extra overrides both the layout title and the view-only title.
         if (titleName != null && !titleName.equals("")) {
            title.setText(titleName);
         }

         // A zero or negative latitude or longitude counts as no position, so the device location
         // is requested and LocateCallback places the point.
         if (!(lat > 0 && lng > 0)) {

            lbsClient.startLBS(new LocateCallback(this));
         } else {
            hasLocation = true;
            // Coordinates not marked as Baidu are GPS: they are kept as wgsLat/wgsLng and
            // converted for drawing.
            if (!isBaidu) {
               wgsLat = lat;
               wgsLng = lng;

               LatLng bdLatLng = Utils.gpsConverter(new LatLng(lat, lng));
               lat = bdLatLng.latitude;
               lng = bdLatLng.longitude;
            }
            // Zoom from radius: range 100 gives 18 - 0.2 = 17.8.
            MapStatusUpdate zoomLevel = MapStatusUpdateFactory.zoomTo((float) (18d - (0.002d * range)));
            mBaiduMap.animateMapStatus(zoomLevel);
            moveToLocation(lat, lng, true);
         }


      }

      // Attached after the initial setChecked, so applying the extra does not rewrite status.
      isOpen.setOnCheckedChangeListener(new SelectCheckListener(this));

      // Uses the last stored position or the literal fallbacks; a stored value that is not a
      // number makes parseDouble throw.
      String lastLat = sp.getString("gps_last_lat", "31.381331988992");
      String lastLng = sp.getString("gps_last_lng", "121.07381542721");

      saveButton.setOnClickListener(this);
      geocodeButton.setOnClickListener(this);
      myLocation = new LatLng(Double.parseDouble(lastLat), Double.parseDouble(lastLng));
      // Nearby saved locations are requested with the GPS pair; when no coordinates were passed,
      // it stays at the extras' defaults of 0.
      presenter.loadLocations(wgsLat, wgsLng);
      mBaiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
      // Map taps move the point only outside view-only mode.
      if (!onlyShowPoint) {
         mBaiduMap.setOnMapClickListener(new MapClickListener(this));
      }
   }

   /**
    * Draws the selected point at curLat/curLng in map coordinates as a marker, a range circle and
    * a radius label. center true also pans the map there; map taps pass false so the view stays
    * where the user tapped.
    */
   final void moveToLocation(double curLat, double curLng, boolean center) {
      centerLat = curLat;
      centerLng = curLng;
      LatLng point = new LatLng(curLat, curLng);

      CircleOptions mCircleOptions = new CircleOptions();// 圆心位置
      mCircleOptions.center(new LatLng(curLat, curLng))
              .radius(range)
              // 设置圆形的填充颜色
              .fillColor(0x6000ACFF)
              .stroke(new Stroke(10, 0x6000ACFF));

      BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);

      MarkerOptions option = new MarkerOptions().icon(bitmap).position(point);

      TextOptions mTextOptions = new TextOptions();
      mTextOptions.fontColor(0xFFFF0000)
              .text("半径" + range + "米")
              .position(new LatLng(curLat, curLng))
              .fontSize(60)
              .typeface(Typeface.SERIF)
              .rotate(0);

      option.animateType(MarkerOptions.MarkerAnimateType.grow);


      // Removing the old overlays first keeps exactly one marker, circle and label on the map;
      // overlays drawn by showLocations are left alone.
      if (marker != null) {
         marker.remove();
      }
      if (mCircle != null) {
         mCircle.remove();
      }
      if (mText != null) {
         mText.remove();
      }

      // marker is where save and the distance query read the selected position from.
      marker = (Marker) mBaiduMap.addOverlay(option);
      mCircle = mBaiduMap.addOverlay(mCircleOptions);
      mText = mBaiduMap.addOverlay(mTextOptions);
      // 百度地图移动至指定点
      if (center) {
         mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
      }
      hasLocation = true;

      // ReverseGeoCallback stores the answer in address and addressView.
      BaiduGeoCode.reverseGeoCode(point, new ReverseGeoCallback(this));

      // The slider listener is installed here, so slider moves before the first point is placed
      // redraw nothing; each call replaces the previous listener.
      seekBar.setOnSeekBarChangeListener(new RangeSeekListener(this));
   }


   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The map view and the location client are released together with the activity.
      mapView.onDestroy();
      lbsClient.stopLBS();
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
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.btn_save: {

            // Without a marker, only address is filled in before the result is returned.
            Bs bs = new Bs();
            bs.address = address;
            if (marker != null) {
               // Stored points are GPS (WGS-84): the marker's map position is turned back.
               LatLng gps = toGps(marker.getPosition(), new LatLng(wgsLat, wgsLng));
               bs.lat = gps.latitude;
               bs.lng = gps.longitude;
               bs.gpsRange = range;
               bs.bsName = nameEdit.getText().toString().trim();
               bs.status = status;

            }
            // setActivityResult hands the Bs back before the screen closes.
            setActivityResult(bs);
            finish();
         }
         break;
         case R.id.geocode: {
            // City and address text are sent as typed; the answer arrives in onGetGeoCodeResult.
            mSearch.geocode(new GeoCodeOption().city(cityEdit.getText().toString()).address(addressEdit.getText().toString()));
            break;
         }
         case R.id.iv_location: {
            // Only pans the map to the stored position; the selected point stays where it is.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(myLocation));
         }
         break;
         default:
            break;
      }
   }

   @Override
   public void onGetGeoCodeResult(GeoCodeResult result) {
      // A null result or any error code shows a toast and leaves the point unchanged.
      if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
         //详细地址没搜索到结果
         showLongToast("抱歉，未能找到结果");
         return;
      }

      // A found address becomes the selected point, and the map centers on it.
      moveToLocation(result.getLocation().latitude, result.getLocation().longitude, true);
   }


   @Override

   public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

      // Same handling as the forward search: a failure shows a toast, a success recenters on the
      // result's location.
      if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
         //详细地址没搜索到结果
         showLongToast("抱歉，未能找到结果");
         return;
      }
      moveToLocation(result.getLocation().latitude, result.getLocation().longitude, true);
   }

   /**
    * The GPS point that gpsConverter shows at a map position, found by undoing the conversion step
    * by step from the GPS point the screen opened with (0,0 for a new point); an untouched point
    * keeps its numbers.
    */
   public static LatLng toGps(LatLng shown, LatLng gps) {
      // Runs ten rounds with no convergence test; each round converts the guess and shifts it by
      // the gap to shown. If the conversion were a plain offset d, one round gives gps + shown -
      // (gps + d) = shown - d, the exact answer, and later rounds change nothing.
      for (int i = 0; i < 10; i++) {
         LatLng now = Utils.gpsConverter(gps);
         gps = new LatLng(gps.latitude + (shown.latitude - now.latitude), gps.longitude + (shown.longitude - now.longitude));
      }
      return gps;
   }

   /**
    * Draws every loaded location except the one being edited as an icon with a grey circle of its
    * gpsRange. loc.type 1 gets the start icon; any other type gets the end icon.
    */
   @Override
   public final void showLocations(List<JobLocation> locations) {
      this.jobLocations = locations;
      int count = locations.size();
      for (int i = 0; i < count; i++) {

         JobLocation loc = locations.get(i);
         // skip the location that is being edited
         if (loc.id == id && loc.type == siteType) {
            continue;
         }
         LatLng point = new LatLng(loc.lat, loc.lng);
         BitmapDescriptor bitmap = loc.type == 1 ? BitmapDescriptorFactory.fromResource(R.drawable.icon_work_start) : BitmapDescriptorFactory.fromResource(R.drawable.icon_work_end);
         MarkerOptions option = new MarkerOptions().icon(bitmap).position(point);
         // The title carries mark type 2 and index i. Because i counts the skipped entry too,
         // MarkerClickListener can look the location up in jobLocations by it.
         String titleJson = MarkerBitmaps.toMarkJson(2, i, loc.type);
         option.title(titleJson);
         mBaiduMap.addOverlay(option);
         CircleOptions mCircleOptions = new CircleOptions();// 圆心位置
         // gpsRange is cut to whole meters, so 120.7 draws a 120 m circle.
         mCircleOptions.center(new LatLng(loc.lat, loc.lng))
                 .radius((int) loc.gpsRange)
                 .fillColor(0x609E9E9E)
                 .stroke(new Stroke(10, 0x609E9E9E));
         mBaiduMap.addOverlay(mCircleOptions);
      }
   }

}
