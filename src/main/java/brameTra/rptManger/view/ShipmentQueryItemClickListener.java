package brameTra.rptManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import brameTra.rptManger.model.ShipmentQuery;

final class ShipmentQueryItemClickListener implements AdapterView.OnItemClickListener {

	final ShipmentQueryListActivity activity;

	ShipmentQueryItemClickListener(ShipmentQueryListActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// List position 1 maps to element 0, so the index is position-1.
		ShipmentQuery shipment = this.activity.shipments.get(position-1);

		// The date range and station filter come from the current screen; the car and unloading
		// site come from the clicked row, as rows are grouped by both.
		Bundle bundle=new Bundle();
		bundle.putString("date_from", this.activity.dateFromView.getText().toString());
		bundle.putString("date_to", this.activity.dateToView.getText().toString());
		// These two keys are camelCase while the others use underscores; the target must read
		// these exact names.
		bundle.putInt("bsId", this.activity.bsId);
		bundle.putInt("unloadingSiteId", shipment.unloadingSiteId);
		bundle.putInt("car_id", shipment.carId);
		bundle.putString("car_num", shipment.carNum);

		activity.startActivity(JobLogDetailListActivity.class,bundle);
	}
}
