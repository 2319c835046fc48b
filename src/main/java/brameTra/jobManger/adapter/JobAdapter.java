/*
 * Binds each job to a row_job list row. The job list goes to the base adapter, and bindItem fills
 * one row with the bs name, unloading site, description, status icon and price.
 */
package brameTra.jobManger.adapter;

import android.content.Context;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.jobManger.model.Job;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class JobAdapter extends AutoListAdapter {

	Context context;
	public JobAdapter(Context context,List<Job> jobs) {
		super(jobs, R.layout.row_job);
		this.context = context;
	}

	
	@Override
	public final void bindItem(ViewHolder holder, Object obj,int position) {
		Job item = (Job) obj;
		holder.setText(R.id.tv_bs_name, item.bsName);
		holder.setText(R.id.tv_unloading_site, item.unloadingSite);
		holder.setText(R.id.job_description, item.description);
		holder.setStatusIcon(item.status);
		// Price is a double, so joining it to text always shows a decimal part: 30 shows as "30.0
		// 元" and 12.5 as "12.5 元".
		holder.setText(R.id.tv_price,item.price+" 元");
	}

}
