/*
 * Binds each Bs record to a row_bs row with its name, address, status icon and last loading time.
 * It also wires the status icon to a BsClickListener that toggles status through this adapter's
 * BsService. isLocation is given to the service to choose which status request is sent.
 */
package brameTra.bsManger.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.bsManger.controller.BsService;
import brameTra.bsManger.model.Bs;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

/**
 * Bs列表Adapter
 */
public final class BsAdapter extends AutoListAdapter {

    Context context;
    boolean isLocation;
    BsService service;

    public BsAdapter(Context context, List<Bs> items, boolean isLocation) {
        super(items, R.layout.row_bs);
        this.context = context;
        this.service = new BsService();
        this.isLocation = isLocation;
    }

    @Override
    public final void bindItem(ViewHolder vh, Object item, int position) {
        Bs m = (Bs) item;
        vh.setText(R.id.bs_name, m.bsName);
        vh.setText(R.id.tv_address, m.address);
        vh.setStatusIcon(m.status);

        // A null lastRcvTime shows the label followed by an empty value.
        String lastRcvTime = "最后装车时间: " + (m.lastRcvTime != null ? m.lastRcvTime : "");
        vh.setText(R.id.tv_last_rcv_time, lastRcvTime);

        ImageView ivStatus = (ImageView) vh.findView(R.id.iv_status);
        // A new listener is made on each bind, so a recycled row's icon acts on the record that is
        // bound to it now.
        ivStatus.setOnClickListener(new BsClickListener(this, m) );
    }
}
