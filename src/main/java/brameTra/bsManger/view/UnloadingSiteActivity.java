/*
 * Edit screen for one unloading site. initViews looks up the name, address, status, GPS-range and
 * button views, and initEvents must run after it because it attaches click handling to those
 * views. initEvents then reads the site id and coordinates from the launching intent. For Baidu
 * coordinates it also starts an asynchronous reverse geocode whose callback fills the address
 * text.
 */
package brameTra.bsManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.BaiduGeoCode;
import com.baidu.mapapi.model.LatLng;

import brameTra.base.BaseActivity;

import net.kszhy.ztx.R;

public class UnloadingSiteActivity extends BaseActivity implements View.OnClickListener {

    private boolean fromBaidu;
    private double longitude;
    private double latitude;
    private Button saveButton;
    private EditText siteNameEdit;
    private RelativeLayout addressLayout;
    /**
     * Package-private rather than private, so code elsewhere in this package can set the resolved
     * address on it.
     */
    TextView addressText;
    private CheckBox statusCheck;
    private EditText gpsRangeEdit;
    /**
     * Defaults to 0 when the intent has no id extra; any value above 0 is treated as an existing
     * site.
     */
    private int siteId;
    private Button deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unloading_site);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        siteNameEdit = (EditText) findViewById(R.id.et_unloading_site);
        addressText = (TextView) findViewById(R.id.tv_address);
        statusCheck = (CheckBox) findViewById(R.id.cb_status);
        saveButton = (Button) findViewById(R.id.btn_save_bs);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
        gpsRangeEdit = (EditText) findViewById(R.id.et_gps_range);
        deleteButton = (Button) findViewById(R.id.btn_del);
    }

    @Override
    protected void initEvents() {
        saveButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        Intent source = getIntent();
        if (source != null) {
            siteId = source.getIntExtra("id", 0);
            if (siteId > 0) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's layout space, so the rest of the
                // form does not shift for new sites.
                deleteButton.setVisibility(View.INVISIBLE);
            }
            latitude = source.getDoubleExtra("lat", 0);
            // Missing lat or lng extras default to 0, so a Baidu flag without coordinates geocodes
            // the point (0, 0).
            longitude = source.getDoubleExtra("lng", 0);
            fromBaidu = source.getBooleanExtra("isBaidu", false);
            if (fromBaidu) {
                // Resolve the address text for the given Baidu coordinates; the callback gets this
                // activity so that the result can be written back into its views.
                BaiduGeoCode.reverseGeoCode(new LatLng(latitude, longitude), new UnloadingSiteTextCallback(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
