/*
 * Shows a menu of four report entries and opens the matching list or detail screen when one is
 * tapped. onCreate sets the layout, then initViews finds the four rows and initEvents attaches
 * this activity as their click listener; that order matters because initEvents uses the fields
 * initViews fills.
 */
package brameTra.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import brameTra.base.BaseActivity;
import brameTra.rptManger.view.ExpendLogListActivity;
import brameTra.rptManger.view.ReportDetailActivity;
import brameTra.rptManger.view.ShipmentQueryListActivity;

import net.kszhy.ztx.R;

public class ReportingActivity extends BaseActivity
        implements View.OnClickListener {

    private RelativeLayout jobLogQueryItem;
    private RelativeLayout gasItem;
    private RelativeLayout expendItem;
    private RelativeLayout detailItem;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reporting);

        initViews();
        initEvents();
    }

    protected void initViews() {

        jobLogQueryItem = (RelativeLayout) findViewById(R.id.rl_job_log_query);
        gasItem = (RelativeLayout) findViewById(R.id.rl_gas);
        detailItem = (RelativeLayout) findViewById(R.id.rl_detail);
        expendItem = (RelativeLayout) findViewById(R.id.rl_expend);
    }

    protected void initEvents() {

        jobLogQueryItem.setOnClickListener(this);
        gasItem.setOnClickListener(this);
        detailItem.setOnClickListener(this);
        expendItem.setOnClickListener(this);
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_expend:
                startActivity(ExpendLogListActivity.class);
                break;
            case R.id.rl_detail:
                // The detail screen is started with a plain Intent rather than BaseActivity's
                // helper, and no extra or bundle is passed.
                Intent intent = new Intent(this,ReportDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_gas:
                // The gas entry opens the same expense list as the expense entry, told apart only
                // by the is_gas flag; HomeFragment's gas tile sends the same flag as an Intent
                // extra.
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_gas", true);
                startActivity(ExpendLogListActivity.class, bundle);
                break;
            case R.id.rl_job_log_query:
                startActivity(ShipmentQueryListActivity.class);
                break;
        }
    }
}
