/*
 * List adapter for job log rows, showing car number, date, bsName, unloading site, receive times,
 * price and distance. Tapping the car number opens a modify-or-delete dialog. Those actions go
 * through the shared presenter, and their callbacks reload listView afterwards.
 */
package brameTra.rptManger.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.base.BaseDataLoader;
import brameTra.rptManger.model.JobLog;
import brameTra.widget.AutoListView;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class JobLogAdapter extends AutoListAdapter {

    Context context;
    /**
     * This presenter is shared by all row actions. listView must be set before any update or
     * delete succeeds, because the callbacks refresh it.
     */
    BaseDataLoader<Object> presenter;
    /**
     * The list showing these rows; reloaded after an edit or delete so rows and totals follow the
     * server.
     */
    public AutoListView listView;

    public JobLogAdapter(Context context, List<JobLog> list) {
        super(list, R.layout.row_job_log);
        this.context = context;
        presenter = new BaseDataLoader<>();
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        JobLog log = (JobLog) item;

        TextView carNumView = holder.findView(R.id.tv_car_num);
        holder.setText(R.id.tv_car_num, log.carNum);
        holder.setText(R.id.tv_job_date, log.jobDate);
        holder.setText(R.id.tv_bs_name, log.bsName);
        holder.setText(R.id.tv_unloading_site, log.unloadingSite);
        holder.setText(R.id.tv_from_time, log.receiveBsTime);
        holder.setText(R.id.tv_to_time, log.receiveUnloadingTime);
        holder.setText(R.id.tv_price, log.price + "");
        // The distance is divided by 1000 and labelled in kilometres: mil 12500 shows 12 under
        // integer division, or 12.5 if mil is a double.
        holder.setText(R.id.tv_mil, (log.mil / 1000) + "千米");

        // A new listener is made on each bind, so it holds the row's current position.
        carNumView.setOnClickListener(new JobLogClickListener(this, position));
    }
}
