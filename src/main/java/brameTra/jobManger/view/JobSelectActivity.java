/*
 * Lists jobs for picking, reusing the job list layout and JobListPresenter. It starts fullscreen
 * with no title, hides the add button, and triggers a refresh once the list is set up. As a
 * JobListView it is filled by JobListCallback in the same way as JobListActivity.
 */
package brameTra.jobManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.jobManger.adapter.JobAdapter;
import brameTra.jobManger.biz.JobListPresenter;
import brameTra.jobManger.model.Job;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

/**
 * Job picker built on the job list layout. Row taps go to JobSelectItemClickListener.
 */
public class JobSelectActivity extends BaseActivity implements
        View.OnClickListener, JobListView {

    private TextView titleView;
    private ImageView addButton;
    private AutoListView listView;
    private JobAdapter adapter;
    JobListPresenter presenter;
    List<Job> jobs;
    int unloadingSiteId;
    /**
     * Sent as is_show_all on each load: 0 here, while the full job list sends 1.
     */
    int isShowAll = 0;
    int page = 1;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features are set before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_job_list);
		super.onCreate(savedInstanceState);
		initViews();
        initEvents();
	}
    
    @Override
    protected void initViews() {
    	listView = (AutoListView) findViewById(R.id.list);
        addButton = (ImageView) findViewById(R.id.iv_add);
        // The add button is hidden here, and onClick does nothing.
        addButton.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.name);
    }

    @Override
    protected void initEvents() {
    	titleView.setText("请选择装卸点");
        jobs = new ArrayList<Job>();
        // jobs and presenter are set up before triggerRefresh starts a load.
        presenter = new JobListPresenter(this);
        adapter = new JobAdapter(this, jobs);
        Intent intent = getIntent();
        if (intent != null) {
        	// Read under the key unLoadingSiteId, 0 if absent.
        	unloadingSiteId = intent.getIntExtra("unLoadingSiteId",0);
        }
        listView.setOnRefreshListener(new JobSelectRefreshListener(this));
   	 	listView.setOnItemClickListener(new JobSelectItemClickListener(this));
        listView.setAdapter(adapter);
        listView.triggerRefresh();
	}

	
	@Override
    public void onClick(View v) {      
    }

	/**
	 * These four methods play the same roles as in JobListActivity: list replacement, adapter
	 * refresh, list status and the page count.
	 */
	@Override
    public final void setJobLocations(List<Job> jobs) {
        this.jobs = jobs;
    }

    @Override
    public final List<Job> getJobLocations() {
        return this.jobs;
    }

    @Override
    public final void showLoading() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean isLoading, int endMark) {
        listView.loadComplete(isLoading);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        page++;
    }

	
}
