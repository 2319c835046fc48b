/*
 * Form for recording a job log. The user picks a car, a job (shown as from and to) and a date,
 * then saves through JobRecordPresenter, which reads them back through the JobRecordView getters.
 * CarSelectCallback, JobSelectCallback and DateSelectCallback write the picked values into the
 * fields here. The date starts at the session's today value, and a successful save closes the
 * screen.
 */
package brameTra.jobManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.carManger.view.CarSelectActivity;
import brameTra.jobManger.biz.JobRecordPresenter;
import brameTra.utils.DatePickerHelper;

import net.kszhy.ztx.R;

public class JobRecordActivity extends BaseActivity implements
        View.OnClickListener, JobRecordView {

    private TextView carNumView;
    private RelativeLayout carLayout;

    private RelativeLayout jobLayout;
    private LinearLayout fromToLayout;

    /**
     * selectView, dateView and date are package-private so that JobSelectCallback and
     * DateSelectCallback can write them directly.
     */
    TextView selectView;
    private TextView fromView;
    private TextView toView;

    TextView dateView;
    private RelativeLayout dateLayout;
   
    private Button saveButton;
    
    private DatePickerHelper datePicker;

    /**
     * Read from the id extra, 0 if absent; save sends only car, job and date.
     */
    private int recordId;

    private JobRecordPresenter presenter;

    /**
     * 0 means nothing has been picked yet; JobRecordPresenter.save will not send a request while
     * either value is 0.
     */
    private int carId;
    private int jobId;
    String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which Android requires; the flags
        // make the window fullscreen with no title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_job_log_record);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        presenter = new JobRecordPresenter(this);
        carNumView = (TextView) findViewById(R.id.tv_car_num);
        fromView = (TextView) findViewById(R.id.tv_from);
        toView = (TextView) findViewById(R.id.tv_to);
        carLayout = (RelativeLayout) findViewById(R.id.rl_car);
        jobLayout = (RelativeLayout) findViewById(R.id.rl_job);               
        fromToLayout = (LinearLayout) findViewById(R.id.ll_from_to);
        selectView = (TextView) findViewById(R.id.tv_select);
        saveButton = (Button) findViewById(R.id.btn_save_bs);
        dateLayout = (RelativeLayout) findViewById(R.id.rl_date);
        dateView = (TextView) findViewById(R.id.tv_date);
    }

    @Override
    protected void initEvents() {
        saveButton.setOnClickListener(this);
        carLayout.setOnClickListener(this);
        jobLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        fromToLayout.setOnClickListener(this);
        // Built here because the date row's click handler uses it to show the picker.
        datePicker = new DatePickerHelper(this);
        Intent intent = getIntent();
        if (intent != null) {
            recordId = intent.getIntExtra("id", 0);
        }
        // Set once here, so a record saved without touching the date row uses today.
        date = UserSession.today;
        dateView.setText(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_car:
                startActForResult(CarSelectActivity.class, new CarSelectCallback(this));
                break;
            case R.id.btn_save_bs:
                presenter.save();
                break;
            case R.id.rl_date:
            	// The picker opens at the date currently shown.
            	datePicker.show("请选择日期", dateView.getText().toString(),new DateSelectCallback(this));
            	break;
            // Tapping either the from/to row or the job row opens the same job picker.
            case R.id.ll_from_to:
            case R.id.rl_job:
            	startActForResult(JobSelectActivity.class, new JobSelectCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public final void showMessage(String msg) {
        showLoadingDialog(msg);	    
    }

    @Override
    public final void clear() {
        removeLoadingDialog();    
    }

    @Override
    public final void showError(String msg) {
        showLongToast(msg);
    }

    @Override
    public final int getCarId() {
        return carId;
    }

    public final void setCarId(int carId) {
        this.carId = carId;
    }

    @Override
    public final int getJobId() {
        return jobId;
    }

    public final void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public final void setCarNum(String carNum) {
        this.carNumView.setText(carNum);
    }

    public final void setFrom(String from) {
        this.fromView.setText(from);
    }

    public final void setTo(String to) {
        this.toView.setText(to);
    }

    @Override
    public final void close() {
        this.finish();
    }

	@Override
	public final String getDate() {
		return date;
	}
}
