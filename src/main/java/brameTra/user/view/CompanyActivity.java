/*
 * Form screen for creating or editing a company record, serving as the CompanyView of a
 * CompanyPresenter. On open it reads an "id" extra, and a positive id asks the presenter to load
 * that company, which arrives through setCompany and fills the fields. The save button calls
 * presenter.save(), and getCompany builds a Company from whatever text the fields hold at that
 * moment.
 */
package brameTra.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import brameTra.base.TakeImageActivity;
import brameTra.main.model.Company;
import brameTra.main.presenter.CompanyPresenter;
import brameTra.main.view.CompanyView;

import net.kszhy.ztx.R;

public class CompanyActivity extends TakeImageActivity implements View.OnClickListener, CompanyView {
	private TextView addressEdit;
	private EditText companyEdit;
	private TextView workHourSetEdit;
	private EditText mobileEdit;
	private TextView gpsRangeEdit;
	private Button saveButton;
	private CompanyPresenter presenter;
	private CheckBox statusCheckBox;
	private int companyId;
	private Company company;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        initViews();
        initEvents();
	}

	@Override
	protected void initViews() {
		companyEdit = (EditText) findViewById(R.id.et_company);
		mobileEdit = (EditText)findViewById(R.id.et_mobile);
		workHourSetEdit =(EditText)findViewById(R.id.et_work_hour_set);
		gpsRangeEdit = (EditText)findViewById(R.id.et_gps_range);
		addressEdit = (EditText) findViewById(R.id.et_address);
		saveButton = (Button) findViewById(R.id.btn_save);
		statusCheckBox = (CheckBox) findViewById(R.id.cb_status);
	}

	@Override
	protected void initEvents() {
		presenter = new CompanyPresenter(this);
		saveButton.setOnClickListener(this);
		Intent intent = getIntent();
		if (intent != null) {
			// A missing "id" extra yields 0, which leaves the form empty for a new company; the id
			// is stored before loadCompany runs so getCompanyId already returns it.
			companyId = intent.getIntExtra("id", 0);
			if (companyId>0) {
				presenter.loadCompany();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_save:
			presenter.save();
			break;
		default:
			break;
		}
	}

	@Override
	public final void showLoading(String message) {
		showLoadingDialog(message);
	}

	@Override
	public final void hideLoading() {
		removeLoadingDialog();
		
	}

	@Override
	public final void showToast(String message) {
		showShortToast(message);
	}

	@Override
	public final int getCompanyId() {
		return this.companyId;
	}

	@Override
	public final void setCarParking(String carParking, double lng, double lat,
			int carNum) {
	}

	@Override
	public final void setCompany(Company company) {
		mobileEdit.setText(company.mobile);
		companyEdit.setText(company.company);
		addressEdit.setText(company.address);
		gpsRangeEdit.setText(company.gpsRange + "");
		workHourSetEdit.setText(company.workHourSet + "");
		// Only accountType 2 ticks the box. getCompany writes 2 when ticked and 1 otherwise, so a
		// loaded value of, say, 3 shows unticked and is saved back as 1.
		if (company.accountType == 2) {
			statusCheckBox.setChecked(true);
		} else {
			statusCheckBox.setChecked(false);
		}

	}

	@Override
	public final Company getCompany() {
		// Each call builds a fresh Company and also keeps it in the company field, replacing the
		// one from any earlier call.
		company = new Company();
		company.mobile = mobileEdit.getText().toString();
		company.company = companyEdit.getText().toString();
		company.address = addressEdit.getText().toString();
		// An empty field becomes "0", so gpsRange is 0; text that is not a whole int, such as
		// "1.5", makes Integer.parseInt throw NumberFormatException.
		company.gpsRange = Integer.parseInt(TextUtils.isEmpty(gpsRangeEdit.getText()) ? "0" : gpsRangeEdit.getText().toString());
		company.workHourSet = Integer.parseInt(TextUtils.isEmpty(workHourSetEdit.getText()) ? "0" : workHourSetEdit.getText().toString());
		if (statusCheckBox.isChecked()) {
			company.accountType = 2;
		} else {
			company.accountType = 1;
		}
		return company;
	}
}
