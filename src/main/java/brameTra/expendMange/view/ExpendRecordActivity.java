/*
 * Full-screen form for recording one expense against a car: amount, remark, car, expense type and
 * date, all exposed to ExpendSavePresenter through the ExpendRecordView getters. Car and type are
 * chosen on other screens started with startActForResult. Their callbacks write carId, carNumView,
 * expendType and typeView back into this activity's package-private fields. The date comes from a
 * DatePickerHelper dialog whose callback sets date and dateView. A "type" extra of 1 hides the
 * type row and sets a fixed title, so expendType stays 1 for that entry.
 */
package brameTra.expendMange.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.expendMange.presenter.ExpendSavePresenter;
import brameTra.utils.DatePickerHelper;

import net.kszhy.ztx.R;

public class ExpendRecordActivity extends BaseActivity implements View.OnClickListener, ExpendRecordView {
    private EditText moneyEdit;
    private EditText remarkEdit;
    private Button saveButton;
    /**
     * Stays 0 until ExpendRecordCarCallback sets it from a chosen car.
     */
    int carId;
    TextView carNumView;
    TextView typeView;
    /**
     * Taken from the "type" extra (0 if absent), then from ExpendRecordTypeCallback while the type
     * row is shown; the select screen's "all" option sets it back to 0.
     */
    int expendType;
    TextView dateView;
    private TextView titleView;
    private RelativeLayout carLayout;
    private RelativeLayout typeLayout;
    private RelativeLayout dateLayout;
    private ExpendSavePresenter presenter;
    /**
     * Replaced by UserSession.today in initEvents and by each choice made in the date picker.
     */
    String date = "";
    private DatePickerHelper dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_expend_log_record);
        this.initViews();
        this.initEvents();
    }

    @Override
    protected void initViews() {
        presenter = new ExpendSavePresenter(this);
        dialogHelper = new DatePickerHelper(this);
        carNumView =(TextView)findViewById(R.id.tv_car_num);
        typeView =(TextView)findViewById(R.id.tv_type);
        moneyEdit = (EditText) findViewById(R.id.et_money);
        remarkEdit = (EditText)findViewById(R.id.et_remark);
        carLayout =(RelativeLayout)findViewById(R.id.rl_car);
        typeLayout=(RelativeLayout)findViewById(R.id.rl_type);
        dateLayout=(RelativeLayout)findViewById(R.id.rl_date);
        saveButton = (Button)findViewById(R.id.btn_save_bs);
        titleView = (TextView)findViewById(R.id.tv_title);
        dateView = (TextView)findViewById(R.id.tv_date);
    }

    @Override
    protected void initEvents() {
        saveButton.setOnClickListener(this);
        carLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);

        Intent intent = getIntent();
        if(intent !=null)
        {
            expendType= intent.getIntExtra("type",0);
        }
        // With the row hidden, the user cannot open the type picker, so the value from the extra
        // is the one getExpendType returns.
        if(expendType == 1) {
            typeLayout.setVisibility(View.GONE);
            titleView.setText("加油登记");
        }
        date = UserSession.today;
        dateView.setText(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save_bs:
                presenter.save();
                break;
            case R.id.rl_car:
                startActForResult(CarSelectActivity.class,new ExpendRecordCarCallback(this));
                break;
            case R.id.rl_type:
                startActForResult(ExpendSelectActivity.class,new ExpendRecordTypeCallback(this));
                break;
            case R.id.rl_date:
                // The picker opens on the date text currently shown, so it starts from the last
                // choice or from today.
                dialogHelper.show("请选择日期",dateView.getText().toString(),new ExpendRecordDateCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public final void showMessage(String message) {
        this.showLoadingDialog(message);
    }

    @Override
    public final void clear() {
        this.removeLoadingDialog();
    }

    @Override
    public final void showError(String message) {
        this.showLongToast(message);
    }

    @Override
    public final int getCarId() {
        return carId;
    }

    @Override
    public final void close() {
        this.finish();
    }

    @Override
    public final int getExpendType() {
        return this.expendType;
    }

    @Override
    public final double getMoney() {
        // Empty text counts as 0; any other text that is not a number, such as "12a", makes
        // Double.parseDouble throw NumberFormatException.
        return moneyEdit.getText().toString().equals("") ? 0 : Double.parseDouble(moneyEdit.getText().toString());
    }

    @Override
    public final String getRemark() {
        return remarkEdit.getText().toString();
    }

    @Override
    public final String getDate() {
        return date;
    }

}
