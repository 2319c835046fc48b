/*
 * Forwards a tap on a row's edit item to the adapter's item listener, passing that row's
 * enclosure.
 */
package brameTra.enclosure.adapter;

import android.view.View;

import brameTra.enclosure.model.MyEnclosure;

final class EnclosureEditClickListener implements View.OnClickListener {
    final EnclosureListAdapter adapter;
    final MyEnclosure enclosure;

    EnclosureEditClickListener(EnclosureListAdapter adapter, MyEnclosure enclosure) {
        this.adapter = adapter;
        this.enclosure = enclosure;
    }

    @Override
    public final void onClick(View view) {
        // With no listener set on the adapter, the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onEnclosureSelected(enclosure);
        }
    }
}
