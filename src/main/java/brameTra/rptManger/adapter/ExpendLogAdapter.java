/*
 * List adapter for expense log rows, showing car number, date, price, expense type and quantity.
 * When it is built with show set to true, each row's cancel view becomes a delete button wired to
 * ExpendDeleteListener, and that listener's callback reloads listView.
 */
package brameTra.rptManger.adapter;

import android.widget.TextView;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.base.BaseDataLoader;
import brameTra.rptManger.model.ExpendLog;
import brameTra.widget.AutoListView;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class ExpendLogAdapter extends AutoListAdapter {

    /**
     * A single loader is shared by every row's delete request.
     */
    BaseDataLoader<Object> presenter;
    boolean showDelete;
    /**
     * The list showing these rows; reloaded after a delete so rows and totals follow the server.
     */
    public AutoListView listView;
    
    /**
     * listView must be assigned before any delete succeeds, because the result callback refreshes
     * it.
     */
    public ExpendLogAdapter(List<ExpendLog> list, boolean show) {
        super(list, R.layout.row_expend_log);
        showDelete = show;

        presenter = new BaseDataLoader<>();
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        ExpendLog log = (ExpendLog) item;

        holder.setText(R.id.tv_car_num, log.carNum);
        holder.setText(R.id.tv_date, log.createTime);
        holder.setText(R.id.tv_money, log.price + "");
        holder.setText(R.id.tv_expend_type, log.expendDesc);
        holder.setText(R.id.tv_qty, log.qty + "");

        TextView cancelView = holder.findView(R.id.tv_cancel);
        // With showDelete false, the cancel view keeps its layout background and gets no listener.
        if (showDelete) {
            cancelView.setBackgroundResource(R.drawable.del);
            cancelView.setOnClickListener(new ExpendDeleteListener(this, position));
        }
    }
}
