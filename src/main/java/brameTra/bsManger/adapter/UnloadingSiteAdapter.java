/*
 * Binds each UnloadingSite record to a row_unloading_site row with the site name, address, status
 * icon and last unloading time. It also wires the status icon to an UnloadingSiteClickListener
 * that toggles status through this adapter's UnloadingSiteService. isLocation is given to the
 * service to choose between the location status request and the site status request.
 */
package brameTra.bsManger.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.bsManger.controller.UnloadingSiteService;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

/**
 * 卸车地点列表Adapter
 */
public final class UnloadingSiteAdapter extends AutoListAdapter {

    Context context;
    boolean isLocation;
    UnloadingSiteService service;

    public UnloadingSiteAdapter(Context context, List<UnloadingSite> unloadingSiteList, boolean isLocation) {
        super(unloadingSiteList, R.layout.row_unloading_site);
        this.context = context;
        this.service = new UnloadingSiteService();
        this.isLocation = isLocation;
    }

    @Override
    public final void bindItem(ViewHolder vh, Object item, int position) {
        UnloadingSite m = (UnloadingSite) item;
        vh.setText(R.id.tv_unloading_site, m.unloadingSite);
        vh.setText(R.id.tv_unloading_address, m.address);
        vh.setStatusIcon(m.status);

        // A null lastRcvTime shows the label followed by an empty value.
        String lastRcvTime = "最后卸车时间: " + (m.lastRcvTime != null ? m.lastRcvTime : "");
        vh.setText(R.id.tv_last_rcv_time, lastRcvTime);

        ImageView ivStatus = (ImageView) vh.findView(R.id.iv_status);
        // A new listener is made on each bind, so a recycled row's icon always acts on the site
        // that is bound to it now.
        ivStatus.setOnClickListener(new UnloadingSiteClickListener(this, m));
    }
}
