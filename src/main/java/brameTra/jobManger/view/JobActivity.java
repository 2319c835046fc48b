/*
 * Edit screen for one job, serving as the JobView that JobPresenter reads from and writes to. It
 * is opened with optional id, bsId and bsName extras. A positive id loads the job and shows the
 * delete button; otherwise the form starts empty for a new job. Taps on the bs row and the
 * unloading-site row open pickers whose callbacks write back the chosen ids and names. Save and
 * delete hand off to the presenter, whose save and update callbacks close the screen on success.
 */
package brameTra.jobManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brameTra.base.BaseActivity;
import brameTra.bsManger.view.BsSelectActivity;
import brameTra.bsManger.view.UnloadingSiteSelectActivity;
import brameTra.jobManger.biz.JobPresenter;

import net.kszhy.ztx.R;

public class JobActivity extends BaseActivity implements View.OnClickListener,
        JobView {

    private Button saveButton;
    private Button deleteButton;

    private TextView bsNameView;
    private RelativeLayout bsLayout;

    private RelativeLayout unloadingLayout;
    private TextView unloadingSiteView;
    private EditText descriptionEdit;

    /**
     * id, bsId and unloadingSiteId are the values save sends. They come from the intent, from
     * QueryCallback after a load, or from the picker callbacks.
     */
    private int id;
    private int bsId;
    private String bsName = "";
    private int unloadingSiteId;
    private CheckBox statusCheck;

    private JobPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        initViews();
        initEvents();      
    }
    
    @Override
    protected void initViews() {
    	  // The presenter is created here, before initEvents runs, because initEvents may call
    	  // presenter.load() straight away.
    	  presenter = new JobPresenter(this);
          bsNameView = (TextView) findViewById(R.id.tv_bs_name);
          bsLayout = (RelativeLayout) findViewById(R.id.rl_bs_name);  
          unloadingSiteView = (TextView) findViewById(R.id.tv_unloading_site);
          unloadingLayout = (RelativeLayout) findViewById(R.id.rl_unloading_site);
          descriptionEdit = (EditText) findViewById(R.id.et_job_description);
          statusCheck = (CheckBox) findViewById(R.id.cb_status);
          saveButton = (Button) findViewById(R.id.btn_save_bs);
          deleteButton = (Button) findViewById(R.id.btn_del);
    }

    @Override
    protected void initEvents() {     
        bsLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        unloadingLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Missing extras fall back to 0, so a launch with no extras is treated as a new job and
        // the delete button stays invisible.
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
            bsId = intent.getIntExtra("bsId", 0);
            bsName = intent.getStringExtra("bsName");
            this.bsNameView.setText(this.bsName);
            // an existing job is loaded and may be deleted
            if (id > 0) {
                presenter.load();
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save_bs:
                presenter.save();
                break;
            case R.id.btn_del:
                presenter.delete();
                break;
            case R.id.rl_bs_name:
                // Both picker rows pass this activity to their callbacks, which write the picked
                // values through the public setters below.
                startActForResult(BsSelectActivity.class,new BsSelectCallback(this));
                break;
            case R.id.rl_unloading_site:
            	startActForResult(UnloadingSiteSelectActivity.class,new UnloadingSiteSelectCallback(this));
                break;
            default:
                break;
        }
    }


    @Override
    public final void showMessage(String msg) {
    	// Shown while a request runs; every JobPresenter callback calls clear() to remove it.
    	showLoadingDialog(msg);
    }

    @Override
    public final void clear() {
    	removeLoadingDialog();
    }

    @Override
    public final String getDescription() {
        return descriptionEdit.getText().toString();
    }

    @Override
    public final void showError(String msg) {
    	 // Success messages also arrive here, because the save, update and delete callbacks all
    	 // pass their reply message to showError.
    	 showLongToast(msg);
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final void setId(int id) {
        this.id = id;
    }

    @Override
    public final void setStatus(int status) {
        // Only status 0 checks the box, so any other value reads back from getStatus as -1; for
        // example, a loaded status 1 is saved as -1.
        statusCheck.setChecked(status == 0);
    }

    @Override
    public final void setBsId(int bsId) {
        this.bsId = bsId;
    }

    @Override
    public final void setBsName(String bsName) {
        // Only the text view changes here; bsId is set separately through setBsId.
        this.bsNameView.setText(bsName);
    }

    @Override
    public final int getUnloadingSiteId() {
        // Stays 0 until a load or the unloading-site picker sets it, so a new job saved without
        // picking a site sends 0.
        return unloadingSiteId;
    }

    @Override
    public final void setUnloadingSite(String unloadingSite) {
        this.unloadingSiteView.setText(unloadingSite);
    }

    @Override
    public final void setDescription(String description) {
        this.descriptionEdit.setText(description);
    }

    // checked means status 0, unchecked means -1
    @Override
    public final int getStatus() {
        return statusCheck.isChecked() ? 0 : -1;
    }

    @Override
    public final int getBsId() {
        return bsId;
    }

    @Override
    public final void setUnloadingSiteId(int unloadingSiteId) {
        this.unloadingSiteId = unloadingSiteId;
    }

    @Override
    public final void close() {
        // Called by the save and update callbacks after success. Finishing lets the calling screen
        // resume, and JobListActivity reloads its list in onResume.
        this.finish();
    }
}
