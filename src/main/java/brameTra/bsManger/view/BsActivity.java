/*
 * Edit screen for a single entry: it finds the input fields and buttons, registers itself for
 * their clicks, then reads an id and coordinates from the launching intent. A positive id makes
 * the delete button visible. Coordinates flagged as Baidu start a reverse geocode whose result
 * goes to BsTextCallback, which is given this activity.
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

public class BsActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameInput;
    private EditText descriptionInput;
    private Button saveButton;
    private CheckBox statusCheckBox;
    TextView addressView;
    private Button deleteButton;

    private int siteId;
    private RelativeLayout addressLayout;
    private EditText gpsRangeInput;
    private double lat;
    private double lng;
    private boolean isBaidu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bs);
        // initViews must run first, since initEvents attaches listeners to the views it looks up.
        initViews();
        initEvents();
    }


    @Override
    protected void initViews() {
        nameInput = (EditText) findViewById(R.id.et_bs_name);
        descriptionInput = (EditText) findViewById(R.id.et_bs_description);
        gpsRangeInput = (EditText) findViewById(R.id.et_gps_range);
        saveButton = (Button) findViewById(R.id.btn_save_bs);
        statusCheckBox = (CheckBox) findViewById(R.id.cb_status);
        addressView = (TextView) findViewById(R.id.tv_address);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
        deleteButton = (Button) findViewById(R.id.btn_del);
    }

    @Override
    protected void initEvents() {
        nameInput.setOnClickListener(this);
        descriptionInput.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // An id of 0 or below, including the default 0 when the extra is missing, keeps the
            // delete button hidden.
            this.siteId = intent.getIntExtra("", 0);
            if (this.siteId > 0) {
                deleteButton.setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE rather than GONE, so the button still takes its space in the layout.
                deleteButton.setVisibility(View.INVISIBLE);
            }

            // Missing coordinates default to 0.0, and isBaidu defaults to false.
            lat = intent.getDoubleExtra("lat", 0);
            lng = intent.getDoubleExtra("lng", 0);
            isBaidu = intent.getBooleanExtra("isBaidu", false);


            // Without the Baidu flag no address lookup starts, and addressView keeps the text from
            // its layout.
            if (isBaidu) {
                BaiduGeoCode.reverseGeoCode(new LatLng(lat, lng), new BsTextCallback(this));
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

}
