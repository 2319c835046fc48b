/*
 * On a tap on a fence's name row, starts the car-selection screen, passing the fence id and name
 * as extras. It builds the same intent as the add-device listener, so both routes open the same
 * screen.
 */
package brameTra.enclosure.adapter;

import android.content.Intent;
import android.view.View;

import brameTra.enclosure.model.MyEnclosure;
import brameTra.enclosure.view.MySelectCarActivity;

final class EnclosureSelectCarClickListener implements View.OnClickListener {
    final EnclosureListAdapter adapter;
    final MyEnclosure enclosure;

    EnclosureSelectCarClickListener(EnclosureListAdapter adapter, MyEnclosure enclosure) {
        this.adapter = adapter;
        this.enclosure = enclosure;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, MySelectCarActivity.class);
        intent.putExtra("fence_id", enclosure.id);
        intent.putExtra("fence_name", enclosure.fenceName);
        adapter.context.startActivity(intent);
    }
}
