/*
 * Shows the job list with pull-to-refresh and load-more, and opens JobActivity for a tapped row or
 * the add button. It is the JobListView that JobListPresenter fills: the presenter reads the
 * current jobs list, and JobListCallback replaces it, refreshes the adapter and advances page. The
 * refresh, load-more and tap listeners are separate classes that reach into the package-private
 * presenter, jobs, page and isShowAll fields.
 */
package brameTra.jobManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.enums.ALVActionType;
import brameTra.enums.ALVRefreshMode;
import brameTra.jobManger.adapter.JobAdapter;
import brameTra.jobManger.biz.JobListPresenter;
import brameTra.jobManger.model.Job;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class JobListActivity extends BaseActivity implements
        View.OnClickListener, JobListView {
    private TextView titleView;
    private ImageView addButton;

    private JobAdapter adapter;
    private AutoListView listView;
    JobListPresenter presenter;
    List<Job> jobs;
    /**
     * page is reset to 1 on refresh and incremented after each page. isShowAll stays 1 and is sent
     * with every request as is_show_all.
     */
    int page = 1;
    int isShowAll = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);  
        initViews();
        initEvents(); 
    }
   
    @Override
    protected void initViews() {
        // jobs must exist before initEvents builds the adapter on it, and presenter must exist
        // before any listener or onResume uses it.
        jobs = new ArrayList<Job>();
        presenter = new JobListPresenter(this);
        listView = (AutoListView) findViewById(R.id.list);
        addButton = (ImageView) findViewById(R.id.iv_add);
        titleView = (TextView) findViewById(R.id.name);
    }

    @Override
    protected void initEvents() {
        adapter = new JobAdapter(this, jobs);
        addButton.setOnClickListener(this);
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setOnRefreshListener(new JobListRefreshListener(this));
        listView.setOnLoadListener(new JobLoadMoreListener(this));
        listView.setOnItemClickListener(new JobItemClickListener(this));
        listView.setAdapter(adapter);
        listView.triggerRefresh();
    }
   
	@Override
    protected void onResume() {
        // Reloads every time the screen comes back to the front, for example after JobActivity
        // saves and finishes, so edits show up. It also runs right after onCreate on the first
        // start.
        presenter.loadJobs(ALVActionType.onRefresh,isShowAll);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                startActivity(JobActivity.class);
                break;
        }
    }

	@Override
    public final void setJobLocations(List<Job> jobs) {
        // Replaces the list reference that getJobLocations hands to the next load and that
        // JobItemClickListener indexes into.
        this.jobs = jobs;
    }

    @Override
    public final List<Job> getJobLocations() {
        return this.jobs;
    }

    @Override
    public final void showLoading() {
        // Called by JobListCallback after the list is set, so the adapter redraws its rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean isLoading, int endMark) {
        listView.loadComplete(isLoading);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        // Called once for each page result by JobListCallback.
        page++;
    }

}
