/*
 * Shows and edits one car's maintenance record through CarMaintPresenter. initEvents reads the car
 * id from the Intent and asks for the record, showMaint fills the form, and Save sends getMaint's
 * values back. The held carMaint starts empty and is replaced by the record from showMaint, so
 * getMaint writes into the loaded object and keeps its other fields. getMaintId gives the
 * presenter the car id from the Intent.
 */
package brameTra.carManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brameTra.base.BaseActivity;
import brameTra.carManger.model.CarMaint;
import brameTra.carManger.presenter.CarMaintPresenter;
import brameTra.utils.DatePickerHelper;

import net.kszhy.ztx.R;

/**
 * 车辆保养界面
 */
public class CarMaintActivity extends BaseActivity implements View.OnClickListener,CarMaintView {
    private CarMaintPresenter presenter;
    private Button saveButton;
    private EditText initDateInput, cycleMilInput, cycleInitMilInput, orgMilInput;
    private TextView carNumText;
    TextView cycleStartDateText;
    private RelativeLayout cycleStartDateRow;
    private DatePickerHelper datePicker;
    private int carId;
    /**
     * Starts as an empty record so that getMaint and the date picker have an object to use before
     * any record arrives.
     */
    CarMaint carMaint = new CarMaint();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_maint);
        initViews();
        initEvents();

    }

    @Override
    protected void initViews() {
        presenter = new CarMaintPresenter(this);
        carNumText = (TextView) findViewById(R.id.tv_car_num);
        initDateInput = (EditText) findViewById(R.id.et_init_date);
        saveButton = (Button) findViewById(R.id.btn_save);
        cycleMilInput = (EditText) findViewById(R.id.et_cycle_mil);
        cycleInitMilInput = (EditText) findViewById(R.id.et_cycle_init_mil);
        cycleStartDateText = (TextView) findViewById(R.id.tv_cycle_start_date);
        orgMilInput = (EditText) findViewById(R.id.et_org_mil);
        cycleStartDateRow = (RelativeLayout) findViewById(R.id.rl_cycle_start_date);

    }

    @Override
    protected void initEvents() {
        saveButton.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing id gives 0, and the query still runs whenever an Intent exists, whatever
            // the id.
            carId = intent.getIntExtra("id", 0);
            presenter.queryMaint();
        }
        datePicker = new DatePickerHelper(this);
        cycleStartDateRow.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                presenter.updateMaint();
                break;
            case R.id.rl_cycle_start_date:
                // Until showMaint gets a record, carMaint is an empty one.
                datePicker.show("请选择日期", carMaint.cycleStartDate, new CarMaintDateSetListener(this));
                break;


        }
    }

    @Override
    public void showError(String error) {
        showLoadingDialog(error);
    }

    @Override
    public void clear() {
        removeLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showLongToast(message);
    }

    /**
     * Empty fields become 0 and "5000" becomes 5000, but non-numeric
     * text makes Integer.parseInt throw. initDate is not read back.
     */
    @Override
    public CarMaint getMaint() {
        // Besides non-numeric text, values beyond the int range also make Integer.parseInt throw;
        // for example, "3000000000" throws, while "12000" gives 12000.
        String orgMilStr = orgMilInput.getText().toString();
        String cycleMilStr = cycleMilInput.getText().toString();
        String cycleInitMilStr = cycleInitMilInput.getText().toString();
        String cycleStartDateStr = cycleStartDateText.getText().toString();
        carMaint.orgMil = TextUtils.isEmpty(orgMilStr) ? 0 : Integer.parseInt(orgMilStr);
        carMaint.cycleMil = TextUtils.isEmpty(cycleMilStr) ? 0 : Integer.parseInt(cycleMilStr);
        carMaint.cycleInitMil = TextUtils.isEmpty(cycleInitMilStr) ? 0 : Integer.parseInt(cycleInitMilStr);
        // The start date is taken from the label text exactly as shown, empty string included.
        carMaint.cycleStartDate = cycleStartDateStr;
        return carMaint;
    }

    @Override
    public void showMaint(CarMaint maint) {
        // A null record leaves the form and the held record untouched.
        if (maint != null) {
            // The form now edits this same object, so fields it does not show, such as id, carId,
            // qty and mil, go back unchanged with getMaint.
            carMaint = maint;
            carNumText.setText(maint.carNum);
            // Numbers are shown as text, so 0 appears as "0" rather than an empty field, and
            // getMaint reads it back as 0.
            orgMilInput.setText(maint.orgMil + "");
            initDateInput.setText(maint.initDate);
            cycleMilInput.setText(maint.cycleMil + "");
            cycleInitMilInput.setText(maint.cycleInitMil + "");
            cycleStartDateText.setText(maint.cycleStartDate);
        }
    }

    @Override
    public int getMaintId() {
        // Returns the car id taken from the Intent, not the id of the loaded maintenance record.
        return carId;
    }
}
