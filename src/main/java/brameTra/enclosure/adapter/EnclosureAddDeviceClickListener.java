/*
 * On a tap on the add-device item, starts the car-selection screen for one fence. It uses the
 * adapter's context and passes the fence id and name as extras.
 */
package brameTra.enclosure.adapter;

import android.content.Intent;
import android.view.View;

import brameTra.enclosure.model.MyEnclosure;
import brameTra.enclosure.view.MySelectCarActivity;

final class EnclosureAddDeviceClickListener implements View.OnClickListener {
    final EnclosureListAdapter adapter;
    final MyEnclosure enclosure;

    EnclosureAddDeviceClickListener(EnclosureListAdapter adapter, MyEnclosure enclosure) {
        this.adapter = adapter;
        this.enclosure = enclosure;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, MySelectCarActivity.class);
        // The select-car listener sends these same two extras, so both entry points open the
        // screen with identical input.
        intent.putExtra("fence_id", enclosure.id);
        intent.putExtra("fence_name", enclosure.fenceName);
        adapter.context.startActivity(intent);
    }
}
