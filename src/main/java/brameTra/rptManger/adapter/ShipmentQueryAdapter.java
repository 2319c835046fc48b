/*
 * List adapter that shows one shipment query row per item: car number, quantity, price subtotal
 * and distance in kilometres.
 */
package brameTra.rptManger.adapter;

import android.content.Context;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.rptManger.model.ShipmentQuery;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class ShipmentQueryAdapter extends AutoListAdapter {

	Context context;

	public ShipmentQueryAdapter(Context context, List<ShipmentQuery> list) {
		super(list, R.layout.row_shipment);
		this.context = context;
	}

	@Override
	public void bindItem(ViewHolder holder, Object item, int position) {
        ShipmentQuery shipment = (ShipmentQuery) item;

        holder.setText(R.id.tv_car_num, shipment.carNum);
        holder.setText(R.id.tv_qty, shipment.qty + "");
        holder.setText(R.id.tv_subtotal, shipment.price + "");
        // mil is divided by 1000: 12500 shows 12 under integer division, or 12.5 if mil is a
        // double.
        holder.setText(R.id.tv_mil, (shipment.mil / 1000) + "千米");

    }
}
